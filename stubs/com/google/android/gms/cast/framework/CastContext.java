// Stand-in for Google Cast's CastContext: the application-wide entry point to cast sessions. Its
// options come from the OptionsProvider the manifest names, as the Cast framework requires.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;

public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    private static final Map<Context, CastContext> INSTANCES = new WeakHashMap<>();

    private final SessionManager sessionManager = new SessionManager();
    private final CastOptions castOptions;

    private CastContext(Context application) {
        castOptions = optionsProvider(application).getCastOptions(application);
    }

    /**
     * Works on any thread here, whereas the Cast framework's getSharedInstance requires the main
     * thread.
     */
    public static synchronized CastContext getSharedInstance(Context context) {
        Context application = context.getApplicationContext();
        CastContext instance = INSTANCES.get(application);
        if (instance == null) {
            instance = new CastContext(application);
            INSTANCES.put(application, instance);
        }
        return instance;
    }

    private static OptionsProvider optionsProvider(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String name = metaData != null ? metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY) : null;
            if (name == null) {
                throw new IllegalStateException("The manifest must name the OptionsProvider in a meta-data with key " + OPTIONS_PROVIDER_CLASS_NAME_KEY);
            }
            return (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public CastOptions getCastOptions() {
        return castOptions;
    }
}
