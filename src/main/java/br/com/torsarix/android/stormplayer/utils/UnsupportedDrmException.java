package br.com.torsarix.android.stormplayer.utils;

/**
 * A stream whose DRM scheme the device cannot play.
 */
public class UnsupportedDrmException extends Exception {

    public UnsupportedDrmException(String message) {
        super(message);
    }
}
