/*
 * Hosts the video player screen on top of NovoExoplayerManager. It inflates its layout and, when a
 * url is set, binds the error layout, controls and buttons, wiring clicks to retry, toggle
 * fullscreen, open a quality menu, and play or pause. setFrameFullscreen records the host frame's
 * measured size and margins so that showPortrait can put them back after fullscreen.
 * managerFullscreen switches the activity orientation together with the layout. The player is
 * released whenever the fragment pauses or onDestroyPlayer runs.
 */
package br.com.torsarix.android.stormplayer.player.stormplayer;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.torsarix.android.stormplayer.R;
import br.com.torsarix.android.stormplayer.listener.StormPlayerListener;
import br.com.torsarix.android.stormplayer.utils.StormUtils;
import br.com.torsarix.android.stormplayer.widget.StormPlayerControls;
import br.com.torsarix.android.stormplayer.widget.StormVideoPlayer;

@SuppressLint({"NewApi", "ClickableViewAccessibility" })
public class NovoCustomPlayerFragment extends NovoExoplayerManager {

    // Measured frame size captured by setFrame and restored by showPortrait. These stay 0 until
    // setFrameFullscreen is called, or if the frame has not been measured yet.
    private int width      = 0;
    private int height     = 0;
    private int marginLeft, marginTop, marginRight, marginBottom;

    private boolean showFullscreenButton  = false;
    private RelativeLayout layout_2;
    // Applied to the video layout only inside initStormPlayer, so setBackgroundAfterPlay must run
    // before the view is created to have any effect.
    private Drawable drawable;

    private Button btnFullscreen;

    // Read only in initStormPlayer to hide the control button, so isLive must be set before the
    // view is created.
    private boolean isLive = false;
    private TextView tryAgain;

    public NovoCustomPlayerFragment() {
        super();
    }

    public NovoCustomPlayerFragment(String url) {
        super();
        this.url = url;
    }

    public NovoCustomPlayerFragment(String url, StormPlayerListener playerListener){
        super();
        this.url = url;
        this.playerListener = playerListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        View v = inflater.inflate(R.layout.novo_player_exo, container, false);

        initStormPlayer(v);

        v.setKeepScreenOn(true);

        return v;
    }

    @Override
    protected void initStormPlayer(View v) {

        super.initStormPlayer(v);

        // With an empty url this returns after the base setup, leaving tryAgain, btnFullscreen,
        // the error layout, controls and the other views below unassigned.
        if(StormUtils.ehVazio(url))
            return;

        tryAgain = (TextView) v.findViewById(R.id.storm_exo_txt_try_again);
        tryAgain.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                restartVideo();
            }
        });

        btnFullscreen = (Button) v.findViewById(R.id.storm_fullscreen_btn);
        btnFullscreen.setVisibility(View.GONE);

        btnFullscreen.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                managerFullscreen();

            }
        });

        layout_2 = (RelativeLayout) v.findViewById(R.id.storm_lay_video);
        // The fragment itself serves as the touch listener for both the video layout and the
        // control button.
        layout_2.setOnTouchListener(this);
        if(drawable != null)
        	layout_2.setBackgroundDrawable(drawable);


        errorLayout = (RelativeLayout) v.findViewById(R.id.storm_error_layout);
        errorLayout.setVisibility(View.GONE);

        controls = (StormPlayerControls) v.findViewById(R.id.storm_player_controls);

        btnQuality = (ImageView) v.findViewById(R.id.btn_quality_control);
        btnQuality.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A fresh PopupMenu anchored to the tapped button is built on every click and
                // handed to configurePopupWithTracks to fill.
                PopupMenu popup = new PopupMenu(getActivity(), v);
                configurePopupWithTracks(popup, null, 0);
            }
        });

        btnControl = (Button) v.findViewById(R.id.storm_control_button);
        btnControl.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                controlPlayer();
            }
        });
        btnControl.setOnTouchListener(this);

        if(isLive)
            btnControl.setVisibility(View.GONE);

        progress = (ProgressBar) v.findViewById(R.id.storm_progress);


        if(newParams != null && showFullscreenButton){

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // The player is released before the base pause runs, and onResume here only calls super.
        releasePlayer();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyPlayer() {

        // Autoplay is turned off after release so the base teardown does not start playback again.
        releasePlayer();
        setAutoPlay(false);
        super.onDestroyPlayer();
    }

    @Override
    public void isLive(boolean isLive) {
        this.isLive = isLive;

    }

    @Override
    public void setBackgroundAfterPlay(Drawable drawable) {

        this.drawable = drawable;
    }


    private void restartVideo(){
        // INVISIBLE keeps the error layout's space in the layout, unlike the GONE used at setup,
        // and then the player is prepared again.
        errorLayout.setVisibility(View.INVISIBLE);
        preparePlayer();
    }

    


    @Override
    public void setFrameFullscreen(FrameLayout frame) {
        setFrame(frame);
    }

    // If the frame's layout params are not RelativeLayout.LayoutParams, the cast throws and is
    // logged. newParams then keeps its earlier value while width and height are already
    // overwritten.
    private void setFrame(FrameLayout frame){
        this.frame = frame;
        this.height = frame.getMeasuredHeight();
        this.width = frame.getMeasuredWidth();

        try {
            this.newParams = (RelativeLayout.LayoutParams) frame.getLayoutParams();
            this.marginBottom = newParams.bottomMargin;
            this.marginTop = newParams.topMargin;
            this.marginLeft = newParams.leftMargin;
            this.marginRight = newParams.rightMargin;
        } catch (Exception e) {
        	Log.e("Error", e.getMessage());
        }
    }

    // Does nothing until setFrameFullscreen has supplied a frame. The flag is flipped after the
    // orientation and layout change, so it always ends up opposite to its value on entry.
    private void managerFullscreen(){

        if(frame!=null){

            boolean wasFullscreen = fullscreen;
            if(wasFullscreen){
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                showPortrait();
            }else{
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                showFullscreen();
            }

            fullscreen = !wasFullscreen;
        }

    }

    @Override
    public void showPortrait() {

        // Any open alert is dismissed first. The size and margins are restored only if setFrame
        // captured layout params.
        if(alert != null){
            alert.dismiss();
        }

        if(newParams != null){
            fullscreen = false;

            newParams.width = width;
            newParams.height = height;
            newParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            frame.setLayoutParams(newParams);
        }
    }

    private void controlPlayer(){

        // The controls tag is compared by identity with STATUS_RUNNING. When running, playback
        // pauses through setPlayWhenReady(false), and otherwise the player is prepared anew.
        if(controls.getTag() == StormVideoPlayer.STATUS_RUNNING){
            player.setPlayWhenReady(false);
        }else{
            preparePlayer();
        }

    }

    @Override
    public void startVideo() {
        preparePlayer();
    }

    // Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0 when it
    // is not found, and the result then stays 0.
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

	// Refreshes the inherited bitrate from the player's current format. If the player or its
	// format is null, the exception is swallowed and the stored value is left as it was before the
	// base getBitrate is returned.
	@Override
	public int getBitrate() {
		try {
			bitrate = player.getFormat().bitrate;
		} catch (Exception e) {}

		return super.getBitrate();
	}




}
