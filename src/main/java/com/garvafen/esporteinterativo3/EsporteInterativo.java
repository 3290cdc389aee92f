package com.garvafen.esporteinterativo3;

import android.app.Application;

import com.garvafen.esporteinterativo3.analytics.FacebookEvents;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The older application class: the app instance and the two analytics trackers the older screens
 * report to. EsporteInterativoApplication extends it, so it is the application context.
 */
public class EsporteInterativo extends Application {

    private static final String TRACKER_ID = "YOUR_TRACKER_ID";
    private static final String STORM_TRACKER_ID = "YOUR_STORM_TRACKER_ID";

    private static EsporteInterativo instance;

    private Tracker mTracker;
    private Tracker mStormTracker;

    public static EsporteInterativo getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FacebookEvents.initialize(this);
    }

    public synchronized Tracker getTracker() {
        if (mTracker == null) mTracker = GoogleAnalytics.getInstance(this).newTracker(TRACKER_ID);
        return mTracker;
    }

    public synchronized Tracker getStormTracker() {
        if (mStormTracker == null) mStormTracker = GoogleAnalytics.getInstance(this).newTracker(STORM_TRACKER_ID);
        return mStormTracker;
    }
}
