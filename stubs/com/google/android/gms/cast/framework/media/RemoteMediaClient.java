// Stand-in for Google Cast's RemoteMediaClient: the media player of a cast session. It keeps the
// loaded media, the player state and the position, and reports each change to its callbacks on the
// main thread, as status updates from a receiver would arrive.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaStatus;

import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteMediaClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();
    private MediaInfo mediaInfo;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private long positionMs;
    private long positionSetAt;

    public RemoteMediaClient() {
    }

    public void registerCallback(Callback callback) {
        callbacks.addIfAbsent(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * Returns nothing here, whereas the Cast client's load, seek, play, pause and stop each return
     * a PendingResult for the request.
     */
    public void load(MediaLoadRequestData request) {
        mediaInfo = request.getMediaInfo();
        setState(Boolean.FALSE.equals(request.getAutoplay()) ? MediaStatus.PLAYER_STATE_PAUSED : MediaStatus.PLAYER_STATE_PLAYING,
                request.getCurrentTime());
    }

    public void seek(long position) {
        if (mediaInfo != null) {
            setState(playerState, Math.max(0, position));
        }
    }

    public void play() {
        if (mediaInfo != null) {
            setState(MediaStatus.PLAYER_STATE_PLAYING, getApproximateStreamPosition());
        }
    }

    public void pause() {
        if (mediaInfo != null) {
            setState(MediaStatus.PLAYER_STATE_PAUSED, getApproximateStreamPosition());
        }
    }

    public void stop() {
        mediaInfo = null;
        setState(MediaStatus.PLAYER_STATE_IDLE, 0);
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getPlayerState() {
        return playerState;
    }

    public boolean isPlaying() {
        return playerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    // The stand-in receiver plays no stream, so it knows no duration.
    public long getStreamDuration() {
        return -1;
    }

    public long getApproximateStreamPosition() {
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            return positionMs + SystemClock.elapsedRealtime() - positionSetAt;
        }
        return positionMs;
    }

    private void setState(int state, long position) {
        playerState = state;
        positionMs = position;
        positionSetAt = SystemClock.elapsedRealtime();
        mainHandler.post(() -> {
            for (Callback callback : callbacks) {
                callback.onStatusUpdated();
            }
        });
    }

    /**
     * Only onStatusUpdated exists here, whereas the Cast callback also has others, such as
     * onMetadataUpdated.
     */
    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }
}
