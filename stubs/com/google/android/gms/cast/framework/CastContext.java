// Stand-in for Google Cast's CastContext: the application-wide entry point to cast sessions.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public class CastContext {
    private static final Map<Context, CastContext> INSTANCES = new WeakHashMap<>();

    private final SessionManager sessionManager = new SessionManager();

    public static synchronized CastContext getSharedInstance(Context context) {
        Context application = context.getApplicationContext();
        CastContext instance = INSTANCES.get(application);
        if (instance == null) {
            instance = new CastContext();
            INSTANCES.put(application, instance);
        }
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
