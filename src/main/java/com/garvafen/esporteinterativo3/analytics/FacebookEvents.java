/*
 * Static helpers that log Facebook app events. initialize starts the SDK and activates app-event
 * logging. Each event method creates a fresh AppEventsLogger for the given context and logs one
 * fixed event name, so no state is kept between calls.
 */
package com.garvafen.esporteinterativo3.analytics;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

public class FacebookEvents {

    /**
     * A new logger is created on every call, bound to whatever context the caller passes.
     */
    private static AppEventsLogger getEventLogger(Context context) {
        return AppEventsLogger.newLogger(context);
    }

    public static void initialize(Context context) {
        FacebookSdk.sdkInitialize(context);
        AppEventsLogger.activateApp(context);
    }

    public static void openViewSignature(Context context) {
        getEventLogger(context).logEvent("EVENT_NAME_VIEWED_CONTENT");
    }

    public static void chosePlan(Context context) {
        getEventLogger(context).logEvent("EVENT_NAME_ADDED_TO_CART");
    }

    public static void successPay(Context context) {
        getEventLogger(context).logEvent("EVENT_NAME_PURCHASED");
    }
}
