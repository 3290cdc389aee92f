// Stand-in for Google Cast's Session: a connection to a receiver.
package com.google.android.gms.cast.framework;

public abstract class Session {
    private final String sessionId;

    Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
