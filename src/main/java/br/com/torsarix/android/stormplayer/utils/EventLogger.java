/*
 * Writes player lifecycle and error events to the Android log as a DemoPlayer listener. The
 * internal-error callbacks all funnel through printInternalError, so they share one log format and
 * level. Elapsed time is measured from the start time stored by startSession, so startSession
 * should run before the other callbacks.
 */
package br.com.torsarix.android.stormplayer.utils;

import android.media.MediaCodec;
import android.os.SystemClock;
import android.util.Log;

import br.com.torsarix.android.stormplayer.player.stormplayer.DemoPlayer;

import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.audio.AudioTrack;
import com.google.android.exoplayer.chunk.Format;

import java.io.IOException;

/**
 * Logs a player's states, formats and errors, each with the seconds since startSession.
 */
public class EventLogger implements DemoPlayer.Listener, DemoPlayer.InfoListener, DemoPlayer.InternalErrorListener {

    private static final String TAG = "EventLogger";

    /**
     * Zero until startSession runs, so earlier entries show the time since boot.
     */
    private long sessionStartTimeMs;

    public void startSession() {
        sessionStartTimeMs = SystemClock.elapsedRealtime();
        Log.d(TAG, "start [0]");
    }

    public void endSession() {
        Log.d(TAG, "end [" + getSessionTimeString() + "]");
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        Log.d(TAG, "state [" + getSessionTimeString() + ", " + playWhenReady + ", " + playbackState + "]");
    }

    @Override
    public void onError(Exception e) {
        Log.e(TAG, "playerFailed [" + getSessionTimeString() + "]", e);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthAspectRatio) {
        // The only entry that carries no session time.
        Log.d(TAG, "videoSizeChanged [" + width + ", " + height + ", " + unappliedRotationDegrees + ", " + pixelWidthAspectRatio + "]");
    }

    @Override
    public void onVideoFormatEnabled(Format format, long mediaTimeMs) {
        Log.d(TAG, "videoFormat [" + getSessionTimeString() + ", " + format.width + "x" + format.height + ", " + mediaTimeMs + "]");
    }

    @Override
    public void onRendererInitializationError(Exception e) {
        printInternalError("rendererInitError", e);
    }

    @Override
    public void onAudioTrackInitializationError(AudioTrack.InitializationException e) {
        printInternalError("audioTrackInitializationError", e);
    }

    @Override
    public void onAudioTrackWriteError(AudioTrack.WriteException e) {
        printInternalError("audioTrackWriteError", e);
    }

    @Override
    public void onAudioTrackUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        // An underrun carries no exception, so null is logged and the buffer numbers go into the
        // type text.
        printInternalError("audioTrackUnderrun [" + bufferSize + ", " + bufferSizeMs + ", " + elapsedSinceLastFeedMs + "]", null);
    }

    @Override
    public void onDecoderInitializationError(MediaCodecTrackRenderer.DecoderInitializationException e) {
        printInternalError("decoderInitializationError", e);
    }

    @Override
    public void onCryptoError(MediaCodec.CryptoException e) {
        printInternalError("cryptoError", e);
    }

    @Override
    public void onLoadError(int sourceId, IOException e) {
        printInternalError("loadError", e);
    }

    @Override
    public void onDrmSessionManagerError(Exception e) {
        printInternalError("drmSessionManagerError", e);
    }

    private void printInternalError(String type, Exception e) {
        Log.e(TAG, "internalError [" + getSessionTimeString() + ", " + type + "]", e);
    }

    private String getSessionTimeString() {
        // Locale.US keeps a dot as the decimal separator; for example, 1234 ms elapsed formats as
        // 1.23.
        return String.format(java.util.Locale.US, "%.2f", (SystemClock.elapsedRealtime() - sessionStartTimeMs) / 1000f);
    }
}
