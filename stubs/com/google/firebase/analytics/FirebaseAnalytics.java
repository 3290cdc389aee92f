// Stand-in for Firebase Analytics, which cannot start here without the google-services config:
// events, screens and user properties are written to the log.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Nothing is checked here, unlike the real logEvent, which drops events with invalid names or
     * too many parameters.
     */
    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "Logging event: " + name + ", params: " + params);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Log.i(TAG, "Setting current screen to " + screenName + ", class " + (screenClassOverride != null
                ? screenClassOverride : activity.getClass().getSimpleName()));
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "Setting user property: " + name + ", " + value);
    }

    public static class Event {
        public static final String ADD_PAYMENT_INFO = "add_payment_info";
        public static final String BEGIN_CHECKOUT = "begin_checkout";
        public static final String ECOMMERCE_PURCHASE = "ecommerce_purchase";
    }

    public static class Param {
        public static final String CURRENCY = "currency";
        public static final String PRICE = "price";
        public static final String SEARCH_TERM = "search_term";
        public static final String SOURCE = "source";
        public static final String PAYMENT_TYPE = "payment_type";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String VALUE = "value";
    }
}
