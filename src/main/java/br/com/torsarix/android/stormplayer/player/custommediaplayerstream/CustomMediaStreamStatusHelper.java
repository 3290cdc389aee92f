/*
 * Routes a player status to the matching CustomMediaStreamStatusListener callback, passing the
 * status and message through unchanged, then logs the status name. At most one of the ten checked
 * statuses matches per call, and any other status calls nothing and logs nothing.
 */
package br.com.torsarix.android.stormplayer.player.custommediaplayerstream;

import android.util.Log;

import br.com.torsarix.android.stormplayer.listener.StormPlayerListener;

public class CustomMediaStreamStatusHelper {

    /**
     * Log tag for every message here, taken from the class's simple name so it follows a rename.
     */
    public static final String TAG= CustomMediaStreamStatusHelper.class.getSimpleName();

    /**
     * The listener is called before the log line, so a listener that throws skips the log. A null
     * listener fails with NullPointerException only when a status matches, because an unmatched
     * status never touches it.
     */
    public static void onPlayerChangeStatus(StormPlayerListener.StormPlayerStatus status, String msgStatus, CustomMediaStreamStatusListener listener){

        if(status == StormPlayerListener.StormPlayerStatus.PLAYER_DECODE_ERROR){
            listener.onDecodeError(status, msgStatus);
            // Every branch logs at error level, including normal states such as start, pause and
            // buffering, so all of these lines appear under an error-level log filter.
            Log.e(TAG, "StormPlayerStatus.PLAYER_DECODE_ERROR");
        }else if(status == StormPlayerListener.StormPlayerStatus.PLAYER_USER_FORB) {
            listener.onUserForbidden(status, msgStatus);
            Log.e(TAG, "StormPlayerStatus.PLAYER_USER_FORB");
        }else if(status == StormPlayerListener.StormPlayerStatus.PLAYER_USER_UNAUTH) {
            listener.onUserUnauthorized(status, msgStatus);
            Log.e(TAG, "StormPlayerStatus.PLAYER_USER_UNAUTH");
        }else if(status == StormPlayerListener.StormPlayerStatus.PLAYER_USER_AUTH) {
            listener.onUserAuthorized(status, msgStatus);
            Log.e(TAG, "StormPlayerStatus.PLAYER_USER_AUTH");
        }else if(status == StormPlayerListener.StormPlayerStatus.PLAYER_PREPARING) {
            listener.onPlayerPreparing(status, msgStatus);
            Log.e(TAG, "StormPlayerStatus.PLAYER_PREPARING");
        }else if(status == StormPlayerListener.StormPlayerStatus.PLAYER_BUFFERING) {
            listener.onPlayerBuffering(status, msgStatus);
            Log.e(TAG, "StormPlayerStatus.PLAYER_BUFFERING");
        }else if(status == StormPlayerListener.StormPlayerStatus.PLAYER_START) {
            listener.onPlayerStart(status, msgStatus);
            Log.e(TAG, "StormPlayerStatus.PLAYER_START");
        }else if(status == StormPlayerListener.StormPlayerStatus.PLAYER_PAUSE) {
            listener.onPlayerPause(status, msgStatus);
            Log.e(TAG, "StormPlayerStatus.PLAYER_PAUSE");
        }else if(status == StormPlayerListener.StormPlayerStatus.PLAYER_ERROR) {
            listener.onPlayerError(status, msgStatus);
            Log.e(TAG, "StormPlayerStatus.PLAYER_ERROR");
        }else if(status == StormPlayerListener.StormPlayerStatus.PLAYER_FINISH) {
            listener.onPlayerFinish(status, msgStatus);
            Log.e(TAG, "StormPlayerStatus.PLAYER_FINISH");
        }
    }

}
