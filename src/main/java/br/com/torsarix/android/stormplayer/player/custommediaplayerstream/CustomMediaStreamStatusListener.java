/*
 * Receives one callback per player status dispatched by CustomMediaStreamStatusHelper, each given
 * the original status and message. Implementers must supply all ten methods, since the interface
 * declares no defaults. Statuses the helper does not check never reach any of them.
 */
package br.com.torsarix.android.stormplayer.player.custommediaplayerstream;

import br.com.torsarix.android.stormplayer.listener.StormPlayerListener;

public interface CustomMediaStreamStatusListener {
    void onDecodeError(StormPlayerListener.StormPlayerStatus status, String msg);
    void onUserForbidden(StormPlayerListener.StormPlayerStatus status, String msg);
    void onUserUnauthorized(StormPlayerListener.StormPlayerStatus status, String msg);
    void onUserAuthorized(StormPlayerListener.StormPlayerStatus status, String msg);
    void onPlayerPreparing(StormPlayerListener.StormPlayerStatus status, String msg);
    void onPlayerBuffering(StormPlayerListener.StormPlayerStatus status, String msg);
    void onPlayerStart(StormPlayerListener.StormPlayerStatus status, String msg);
    void onPlayerPause(StormPlayerListener.StormPlayerStatus status, String msg);
    void onPlayerFinish(StormPlayerListener.StormPlayerStatus status, String msg);
    void onPlayerError(StormPlayerListener.StormPlayerStatus status, String msg);
}
