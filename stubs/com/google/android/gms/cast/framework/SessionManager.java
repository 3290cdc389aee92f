// Stand-in for Google Cast's SessionManager. No device discovery runs here: a session exists only
// after a test's own startSession call, and ends through endCurrentSession.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class SessionManager {
    private final CopyOnWriteArrayList<SessionManagerListener<CastSession>> listeners = new CopyOnWriteArrayList<>();
    private CastSession currentSession;

    SessionManager() {
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    public CastSession startSession(CastDevice device) {
        endCurrentSession(true);
        CastSession session = new CastSession(UUID.randomUUID().toString(), device);
        currentSession = session;
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionStarted(session, session.getSessionId());
        }
        return session;
    }

    public void endCurrentSession(boolean stopCasting) {
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        if (stopCasting) {
            session.getRemoteMediaClient().stop();
        }
        currentSession = null;
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionEnded(session, 0);
        }
    }

    /**
     * Listeners added for any class other than CastSession are dropped here, whereas the Cast
     * framework also accepts Session.class for all sessions.
     */
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (sessionClass == CastSession.class) {
            @SuppressWarnings("unchecked")
            SessionManagerListener<CastSession> castListener = (SessionManagerListener<CastSession>) listener;
            listeners.addIfAbsent(castListener);
        }
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }
}
