// Stand-in for ExoPlayer's cast extension CastPlayer: plays through the current cast session's
// RemoteMediaClient and tells its SessionAvailabilityListener when a session starts or ends.
package com.google.android.exoplayer2.ext.cast;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Unlike ExoPlayer's CastPlayer, this class does not implement Player, and its listeners hear only
 * state changes.
 */
public final class CastPlayer {

    public interface SessionAvailabilityListener {
        void onCastSessionAvailable();

        void onCastSessionUnavailable();
    }

    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private final RemoteMediaClient.Callback statusCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            reportState();
        }
    };
    private SessionAvailabilityListener sessionAvailabilityListener;
    private RemoteMediaClient remoteMediaClient;
    private long lastPositionMs;

    public CastPlayer(CastContext castContext) {
        castContext.getSessionManager().addSessionManagerListener(new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                setRemoteMediaClient(session.getRemoteMediaClient());
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                setRemoteMediaClient(null);
            }
        }, CastSession.class);
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        setRemoteMediaClient(session != null ? session.getRemoteMediaClient() : null);
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns nothing, where ExoPlayer's version returns the load's PendingResult, or null when
     * there is no session.
     */
    public void loadItem(MediaQueueItem item, long positionMs) {
        if (remoteMediaClient != null) {
            remoteMediaClient.load(new MediaLoadRequestData.Builder()
                    .setMediaInfo(item.getMedia())
                    .setAutoplay(true)
                    .setCurrentTime(positionMs)
                    .build());
        }
    }

    public long getCurrentPosition() {
        return remoteMediaClient != null ? remoteMediaClient.getApproximateStreamPosition() : lastPositionMs;
    }

    public void stop(boolean reset) {
        if (remoteMediaClient != null) {
            remoteMediaClient.stop();
        }
        if (reset) {
            lastPositionMs = 0;
        }
    }

    private void setRemoteMediaClient(RemoteMediaClient client) {
        if (remoteMediaClient == client) {
            return;
        }
        if (remoteMediaClient != null) {
            lastPositionMs = remoteMediaClient.getApproximateStreamPosition();
            remoteMediaClient.unregisterCallback(statusCallback);
        }
        remoteMediaClient = client;
        if (client != null) {
            client.registerCallback(statusCallback);
            if (sessionAvailabilityListener != null) {
                sessionAvailabilityListener.onCastSessionAvailable();
            }
        } else if (sessionAvailabilityListener != null) {
            sessionAvailabilityListener.onCastSessionUnavailable();
        }
    }

    @SuppressWarnings("deprecation")
    private void reportState() {
        if (remoteMediaClient == null) {
            return;
        }
        int state;
        boolean playWhenReady = false;
        switch (remoteMediaClient.getPlayerState()) {
            case MediaStatus.PLAYER_STATE_PLAYING:
                playWhenReady = true;
                state = Player.STATE_READY;
                break;
            case MediaStatus.PLAYER_STATE_PAUSED:
                state = Player.STATE_READY;
                break;
            case MediaStatus.PLAYER_STATE_BUFFERING:
                playWhenReady = true;
                state = Player.STATE_BUFFERING;
                break;
            default:
                state = Player.STATE_IDLE;
        }
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
