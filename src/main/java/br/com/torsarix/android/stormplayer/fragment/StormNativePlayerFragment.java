/*
 * Plays a stream in a platform video view inside a fragment, with play and pause, a retry link
 * shown on error, and a fullscreen toggle. onCreateView wires the views through initStormPlayer.
 * onResume clears the prepared flag and runs the user authorization check, whose success calls
 * startVideo when autoPlay is set. initPlayer then marks the video prepared and starts it if
 * autoPlay is still set. videoPrepared and autoPlay are shared across the lifecycle callbacks:
 * pausing clears autoPlay, and tapping play before preparation sets it again. Fullscreen needs
 * setFrameFullscreen first, which records the frame's portrait size and margins for showPortrait
 * to restore.
 */
package br.com.torsarix.android.stormplayer.fragment;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.torsarix.android.stormplayer.R;
import br.com.torsarix.android.stormplayer.listener.StormPlayerListener;
import br.com.torsarix.android.stormplayer.listener.StormPlayerListener.StormPlayerStatus;
import br.com.torsarix.android.stormplayer.manager.StormPlayerVideoManager;
import br.com.torsarix.android.stormplayer.widget.StormPlayerControls;
import br.com.torsarix.android.stormplayer.widget.StormVideoPlayer;

@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class StormNativePlayerFragment extends StormPlayerVideoManager {

    private Button btnFullscreen;

    private TextView tryAgain;

    // True while the frame is in landscape fullscreen. managerFullscreen flips it only when a
    // frame has been set.
    private boolean fullscreen = false;

    // Set by initPlayer and cleared on resume and destroy. It decides whether onPause pauses or
    // stops, and whether the control button starts playback at once.
    private boolean videoPrepared = false;

    private boolean showFullscreenButton = false;

    // Read only in initStormPlayer, so isLive must be called before the view is created for the
    // control button to be hidden.
    private boolean isLive = false;

    private RelativeLayout layout_2;

    private Drawable drawable;

    private FrameLayout frame;

    // The frame's own layout params object, edited in place by showFullscreen and showPortrait. It
    // is null until setFrame succeeds, and while null both do nothing.
    private RelativeLayout.LayoutParams newParams;

    // Portrait geometry recorded by setFrame. It is kept as plain ints because newParams itself is
    // overwritten when going fullscreen.
    private int height;
    private int width;
    private int marginBottom;
    private int marginLeft;
    private int marginRight;
    private int marginTop;

    // The platform uses this constructor when it recreates the fragment, which leaves url and the
    // listener unset.
    public StormNativePlayerFragment() {
    }

    public StormNativePlayerFragment(String url) {
        this.url = url;
    }

    public StormNativePlayerFragment(String url, StormPlayerListener playerListener) {
        this.url = url;
        this.playerListener = playerListener;
    }

    @SuppressWarnings("all")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.storm_player, container, false);

        initStormPlayer(view);

        view.setKeepScreenOn(true);

        return view;
    }

    @SuppressWarnings("all")
    @Override
    protected void initStormPlayer(View view) {
        super.initStormPlayer(view);

        tryAgain = (TextView) view.findViewById(R.id.storm_txt_try_again);
        tryAgain.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                restartVideo();
            }
        });

        // Fullscreen button
        btnFullscreen = (Button) view.findViewById(R.id.storm_fullscreen_btn);
        btnFullscreen.setVisibility(View.GONE);
        btnFullscreen.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                managerFullscreen();
            }
        });

        // Video View
        layout_2 = (RelativeLayout) view.findViewById(R.id.storm_lay_video);
        layout_2.setOnTouchListener(this);

        // The placeholder from setBackgroundAfterPlay is applied only here, so it must be set
        // before the view is created. hidePlaceHolder clears it once playback starts.
        if (null != drawable) {
            layout_2.setBackgroundDrawable(drawable);
        }

        errorLayout = (RelativeLayout) view.findViewById(R.id.storm_error_layout);
        errorLayout.setVisibility(View.GONE);

        // Controls
        controls = (StormPlayerControls) view.findViewById(R.id.storm_player_controls);
        btnControl = (Button) view.findViewById(R.id.storm_control_button);
        btnControl.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                controlPlayer();
            }
        });
        btnControl.setOnTouchListener(this);

        if (isLive) {
            btnControl.setVisibility(View.GONE);
        }

        progress = (ProgressBar) view.findViewById(R.id.storm_progress);

        if (null != newParams && showFullscreenButton) {

        }
    }

    @Override
    @SuppressLint("NewApi")
    @SuppressWarnings("unused")
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Pairs with onActivityCreated, which seeks back to this position after the fragment is
        // recreated.
        savedInstanceState.putInt("Position", mVideoView.getCurrentPosition());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (null != savedInstanceState) {
            // getInt returns 0 when the key is absent, which seeks to the start.
            int position = savedInstanceState.getInt("Position");
            mVideoView.seekTo(position);
        }
    }

    @Override
    public void onResume() {
        if (isAutoPlay()) {
        }
        // Cleared so that pause and play do not act on a video that has not been prepared again.
        // initPlayer sets it back.
        videoPrepared = false;
        checkUserUnauthorized();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Cleared so that a later preparation does not start playback by itself. A tap on the
        // control before preparation sets it again.
        setAutoPlay(false);
        // A prepared video that can pause keeps its position. Otherwise playback is stopped
        // outright.
        if (videoPrepared && mVideoView.canPause()) {
            mVideoView.pause();
        } else {
            mVideoView.stopPlayback();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Only a prepared video is stopped here, but the flag is cleared either way.
        if (videoPrepared)
            mVideoView.stopPlayback();
        videoPrepared = false;
        super.onDestroy();
    }

    @Override
    public void onDestroyPlayer() {
        if (videoPrepared)
            mVideoView.stopPlayback();
        videoPrepared = false;
        super.onDestroyPlayer();
    }

    private boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public void isLive(boolean isLive) {
        this.isLive = isLive;
    }

    @Override
    public void setFrameFullscreen(FrameLayout frame) {
        setFrame(frame);
    }

    @Override
    public void setBackgroundAfterPlay(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();

        videoPrepared = true;
        // autoPlay is true by default, or after a tap on the control before preparation. The saved
        // progress is restored before the video starts.
        if (isAutoPlay()) {
            setSeekProgress(getProgress());
            mVideoView.start();
            playerListener.onPlayerChangeStatus(StormPlayerStatus.PLAYER_START,
                    getActivity().getResources().getString(R.string.storm_player_start));
            hidePlaceHolder();
        }
    }

    // Handler for the retry link: it hides the error layout, shows the video view again and asks
    // it to resume.
    private void restartVideo() {
        errorLayout.setVisibility(View.INVISIBLE);
        mVideoView.setVisibility(View.VISIBLE);
        mVideoView.resume();
    }

    @Override
    public void startVideo() {
        super.startVideo();
        mVideoView.resume();
    }

    // Records the frame's measured size, which is 0 if the frame has not been measured yet, and
    // its margins. Params of another type throw ClassCastException, which is logged and leaves
    // newParams unchanged.
    public void setFrame(FrameLayout frame) {
        this.frame = frame;

        height = frame.getMeasuredHeight();
        width = frame.getMeasuredWidth();

        try {
            newParams = (RelativeLayout.LayoutParams) frame
                    .getLayoutParams();
            marginBottom = newParams.bottomMargin;
            marginTop = newParams.topMargin;
            marginLeft = newParams.leftMargin;
            marginRight = newParams.rightMargin;
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    // Switches between landscape fullscreen and portrait. With no frame set it does nothing, and
    // the flag stays as it is.
    public void managerFullscreen() {
        if (null != frame) {
            if (fullscreen) {
                getActivity().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                showPortrait();
            } else {
                getActivity().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                showFullscreen();
            }
            fullscreen = !fullscreen;
        }
    }

    @Override
    public void showPortrait() {
        if (null != newParams) {
            newParams.width = width;
            newParams.height = height;
            // Restores the size and margins captured by setFrame.
            newParams.setMargins(marginLeft, marginTop, marginRight,
                    marginBottom);
            frame.setLayoutParams(newParams);
        }
    }

    @Override
    public void showFullscreen() {
        if (null != newParams) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay()
                    .getMetrics(metrics);
            newParams.width = metrics.widthPixels;
            newParams.height = metrics.heightPixels;

            // 25 dp converted to pixels as density times 25, truncated: at density 2.0 this gives
            // 50 px, and at 1.5 it gives 37.
            final int actionBarHeight = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 25, getResources()
                            .getDisplayMetrics());

            newParams.setMargins(0, actionBarHeight, 0, 0);
            frame.setLayoutParams(newParams);
        }
    }

    private void hidePlaceHolder() {
        layout_2.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));
    }

    @Override
    public void changeStreamingUrl(String streamingUrl) {
        // The superclass parses the string into contentUri, so it must run before the video view
        // is given that URI.
        super.changeStreamingUrl(streamingUrl);
        mVideoView.setVideoURI(contentUri);
        mVideoView.resume();
    }

    private void controlPlayer() {
        // When the video is running, this pauses it. Otherwise it starts a prepared video, or
        // hides the controls and sets autoPlay so that initPlayer starts playback once the video
        // is ready.
        if (controls.getTag() == StormVideoPlayer.STATUS_RUNNING) {
            mVideoView.pause();
            playerListener.onPlayerChangeStatus(StormPlayerStatus.PLAYER_PAUSE,
                    getActivity().getResources().getString(R.string.storm_player_pause));
        } else {
            if (videoPrepared) {
                mVideoView.start();
                playerListener.onPlayerChangeStatus(StormPlayerStatus.PLAYER_START,
                        getActivity().getResources().getString(R.string.storm_player_start));
                hidePlaceHolder();
            } else {
                controls.setVisibility(View.INVISIBLE);
                autoPlay = true;
            }
        }
    }
}
