// Stand-in for Google Cast's CastSession: a session with a cast device and its media client.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final CastDevice device;
    private final RemoteMediaClient remoteMediaClient;

    CastSession(String sessionId, CastDevice device) {
        super(sessionId);
        this.device = device;
        this.remoteMediaClient = new RemoteMediaClient();
    }

    public CastDevice getCastDevice() {
        return device;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
