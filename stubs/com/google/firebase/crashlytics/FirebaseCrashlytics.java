// Stand-in for Firebase Crashlytics, which needs an initialised FirebaseApp: reports and breadcrumbs
// are written to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception recorded", throwable);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }
}
