// Stand-in for New Relic's ApplicationStateMonitor: counts started activities to tell whether the
// app is in the foreground.
package com.newrelic.agent.android.background;

public class ApplicationStateMonitor {
    private static final ApplicationStateMonitor INSTANCE = new ApplicationStateMonitor();

    private int activitiesStarted;

    public static ApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void activityStarted() {
        activitiesStarted++;
    }

    public synchronized void activityStopped() {
        if (activitiesStarted > 0) {
            activitiesStarted--;
        }
    }
}
