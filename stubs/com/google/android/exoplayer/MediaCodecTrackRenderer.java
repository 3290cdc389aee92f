// Stand-in for ExoPlayer 1's MediaCodecTrackRenderer: its decoder initialisation error.
package com.google.android.exoplayer;

public abstract class MediaCodecTrackRenderer {
    public static class DecoderInitializationException extends Exception {
        public DecoderInitializationException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
