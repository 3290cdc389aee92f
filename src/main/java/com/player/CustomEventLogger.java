/*
 * Keeps ExoPlayer's standard event logging and, when the player reports an error, also forwards
 * that error to the analytics plugin's adapter. Either the plugin or its adapter may be absent,
 * and then only the log entry is written.
 */
package com.player;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.EventLogger;
import com.npaw.youbora.lib6.plugin.Plugin;

/**
 * ExoPlayer's event log, which also reports player errors to the analytics plugin.
 */
public class CustomEventLogger extends EventLogger {

    @Nullable
    private final Plugin mPlugin;

    public CustomEventLogger(@Nullable MappingTrackSelector trackSelector, @Nullable Plugin plugin) {
        super(trackSelector);
        mPlugin = plugin;
    }

    @Override
    public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
        // The super call comes first, so the error is logged whether or not a plugin exists.
        super.onPlayerError(eventTime, error);
        if (mPlugin != null && mPlugin.getAdapter() != null) {
            // Sends the message, the numeric error type as text, no extra metadata, and the
            // exception itself.
            mPlugin.getAdapter().fireError(error.getMessage(), String.valueOf(error.type), null, error);
        }
    }
}
