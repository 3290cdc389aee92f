package br.com.torsarix.android.stormplayer.fragment;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.FrameLayout;

import br.com.torsarix.android.stormplayer.R;
import br.com.torsarix.android.stormplayer.listener.StormPlayerListener;
import br.com.torsarix.android.stormplayer.model.UserAuthModel;
import br.com.torsarix.android.stormplayer.player.stormplayer.NovoCustomPlayerFragment;
import br.com.torsarix.android.stormplayer.rest.CoreComm;
import br.com.torsarix.android.stormplayer.rest.ICallback;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * The Class StormPlayerFragment.
 */
@Instrumented
public class StormPlayerFragment extends Fragment implements TraceFieldInterface {

    /**
     * Listener used to get feedback of player events related like start,
     * stop,auth etc.
     */
    protected StormPlayerListener playerListener;

    /**
     * Flag that indicates if the video starts after the user authorization check.
     */
    protected boolean autoPlay = true;

    /**
     * The uri of the stream to be played.
     */
    protected Uri contentUri = null;

    /**
     * The bitrate of the video.
     */
    protected int bitrate;

    /**
     * Stays null until setUserData is called and is passed to the auth request as it is.
     */
    protected UserAuthModel user;

    public StormPlayerFragment() {
        // A value of -1 means no bitrate is known, and getBitrate returns it unchanged until a
        // subclass sets it.
        bitrate = -1;
    }

    /**
     * Get the StormListener object which gives feedback of player.
     *
     * @param playerListener the new storm player listener
     */
    public void setStormPlayerListener(StormPlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    /**
     * Creates a video fragment based on the Android API version: from API 16
     * on a NovoCustomPlayerFragment, below it a StormNativePlayerFragment
     * (MediaPlayer).
     *
     * @param url            the streaming url
     * @param playerListener a player listener implementation to get events of player
     * @return the player fragment
     */
    public static StormPlayerFragment getPlayerFragment(String url,
                                                        StormPlayerListener playerListener) {

        StormPlayerFragment playerFrag = null;

        // JELLY_BEAN is API 16. Versions below it get the MediaPlayer-based fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            playerFrag = new NovoCustomPlayerFragment(url, playerListener);
        } else {
            playerFrag = new StormNativePlayerFragment(url,
                    playerListener);
        }
        return playerFrag;
    }

    /**
     * Creates a video fragment based on the Android API version: from API 16
     * on a NovoCustomPlayerFragment, below it a StormNativePlayerFragment
     * (MediaPlayer).
     *
     * @param url the streaming url
     * @return the player fragment
     */
    public static StormPlayerFragment getPlayerFragment(String url) {

        StormPlayerFragment playerFrag = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            playerFrag = new NovoCustomPlayerFragment(url);
        } else {
            playerFrag = new StormNativePlayerFragment(url);
        }
        return playerFrag;
    }

    /**
     * Control if video starts directly when created or not.
     *
     * @param autoPlay will play automatically
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Set the frame with fullscreen mode active.
     *
     * @param frame the frame
     */
    public void setFrameFullscreen(FrameLayout frame) {
        // Implemented in subclasses.
    }

    /**
     * Put an image or animation to show while the video is loading.
     *
     * @param drawable holds the placeholder image or animation
     */
    public void setBackgroundAfterPlay(Drawable drawable) {
        // Implemented in subclasses.
    }

    /**
     * Display to full screen viewing.
     */
    public void showFullscreen() {
        // Implemented in subclasses.
    }

    /**
     * Display in portrait mode.
     */
    public void showPortrait() {
        // Implemented in subclasses.
    }

    /**
     * Request to start video.
     */
    public void startVideo() {
        // Implemented in subclasses.
    }

    /**
     * Hook with no effect here. Subclasses use it to record whether the stream is live.
     */
    public void isLive(boolean isLive) {
        // implemented in subclasses
    }

    public int getBitrate() {
        return bitrate;
    }

    /**
     * Hook for subclasses to release their player. This version does nothing.
     */
    public void onDestroyPlayer() {

    }

    /**
     * Responsible for checking if user is not allowed to play etc.
     */
    protected void checkUserUnauthorized() {
        // Without a listener the whole auth check is skipped, so startVideo is never reached from
        // here.
        if (null != playerListener) {

            playerListener
                    .onPlayerChangeStatus(
                            StormPlayerListener.StormPlayerStatus.PLAYER_USER_AUTH,
                            getActivity().getResources().getString(
                                    R.string.storm_player_autenticando));

            CoreComm rest = new CoreComm(getActivity(), user, new ICallback() {
                @Override
                public void onSuccess() {
                    // Success starts playback only while autoPlay is set. Otherwise the caller
                    // must start it.
                    if (autoPlay) {
                        startVideo();
                    }
                }

                @Override
                public void onFailure(String errorString,
                                      boolean isUnauthorized, int statusCode) {
                    if (isUnauthorized) {
                        // A 403 is reported as forbidden. Any other unauthorized code is reported
                        // as unauthorized.
                        if (statusCode == 403) {
                            playerListener
                                    .onPlayerChangeStatus(
                                            StormPlayerListener.StormPlayerStatus.PLAYER_USER_FORB,
                                            errorString);
                        } else {
                            playerListener
                                    .onPlayerChangeStatus(
                                            StormPlayerListener.StormPlayerStatus.PLAYER_USER_UNAUTH,
                                            errorString);
                        }
                    } else {
                        // A failure that is not an auth failure shows the error view through the
                        // subclass hook, then reports a player error.
                        showErroIO();
                        Log.e("Aqui ====> ", errorString);
                        playerListener
                                .onPlayerChangeStatus(
                                        StormPlayerListener.StormPlayerStatus.PLAYER_ERROR,
                                        errorString);
                    }
                }
            });

            rest.enviar();
        }
    }

    /**
     * Set the user data, the token and the api url to be used to check
     * access.
     *
     * @param token the token
     * @param url   the api url
     */
    public void setUserData(String token, String url) {
        // Each call replaces the earlier user model with a new one.
        user = new UserAuthModel();
        user.setToken(token);
        user.setUrl(url);
    }

    /**
     * Sets the streaming url to be played.
     */
    public void changeStreamingUrl(String streamingUrl) {
        contentUri = Uri.parse(streamingUrl);
    }

    /**
     * Hook with no effect here. Subclasses override it to show their error view.
     */
    protected void showErroIO() {

    }

    @Override
    public void onStart() {
        // The state monitor is notified only after the framework's own start handling.
        super.onStart();
        // Tell the ApplicationStateMonitor that this activity has started.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Tell the ApplicationStateMonitor that this activity has stopped.
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
