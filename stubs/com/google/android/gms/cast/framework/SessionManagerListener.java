// Stand-in for Google Cast's SessionManagerListener: told when a session starts and ends.
package com.google.android.gms.cast.framework;

public interface SessionManagerListener<T extends Session> {
    void onSessionStarted(T session, String sessionId);

    void onSessionEnded(T session, int error);
}
