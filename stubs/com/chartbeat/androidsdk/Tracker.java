// Stand-in for the Chartbeat Android SDK's Tracker: keeps the current view, sections and zones and
// writes each change to the log, as no Chartbeat server is reachable here.
package com.chartbeat.androidsdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class Tracker {
    private static final String TAG = "Chartbeat";
    private static String accountId;
    private static String domain;
    private static String viewId;
    private static List<String> sections = Collections.emptyList();
    private static List<String> zones = Collections.emptyList();

    private Tracker() {
    }

    /**
     * The context is not used here, while the Chartbeat SDK itself keeps it to run its tracking.
     */
    public static synchronized void startTrackerWithAccountId(String account, String site, Context context) {
        accountId = account;
        domain = site;
        Log.i(TAG, "Tracker started for " + account + " on " + site);
    }

    public static synchronized void trackView(String viewId, String viewTitle) {
        if (accountId == null) {
            Log.w(TAG, "trackView before startTrackerWithAccountId: " + viewId);
            return;
        }
        Tracker.viewId = viewId;
        sections = Collections.emptyList();
        zones = Collections.emptyList();
        Log.i(TAG, domain + ": view " + viewId + " (" + viewTitle + ")");
    }

    public static void setSections(String section) {
        setSections(Collections.singletonList(section));
    }

    public static synchronized void setSections(Collection<String> newSections) {
        sections = new ArrayList<>(newSections);
        Log.i(TAG, viewId + ": sections " + sections);
    }

    public static synchronized void setZones(String zone) {
        zones = Collections.singletonList(zone);
        Log.i(TAG, viewId + ": zones " + zones);
    }
}
