// Stand-in for the Cast Companion Library's VideoCastConsumer: the events a VideoCastManager reports.
package com.google.android.libraries.cast.companionlibrary.cast.callbacks;

import com.google.android.gms.cast.ApplicationMetadata;

public interface VideoCastConsumer {
    void onDisconnected();

    void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched);

    void onApplicationDisconnected(int errorCode);

    void onApplicationStatusChanged(String appStatus);

    void onRemoteMediaPlayerMetadataUpdated();

    void onRemoteMediaPlayerStatusUpdated();

    void onVolumeChanged(double value, boolean isMute);
}
