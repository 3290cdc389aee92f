/*
 * Decides when to ask the user to review the app, keeping its flags in SharedPreferences so they
 * survive restarts. startTimer posts a delayed task on a Handler that turns the show flag on once
 * remainingTime has run out. pauseTimer takes the elapsed time off remainingTime, so the next
 * startTimer carries on with what is left. shouldReviewApp joins the stored flag with session
 * validity, the reviewed flag and a zero denial timestamp. A denial timestamp is cleared two
 * months after it was set, and that check only runs when startTimer is called. getInstance must
 * run before any other call, because it is the only place that sets the static prefs.
 */
package com.garvafen.esporteinterativo3.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class ReviewManagerSingleton {
    private final String SHOW_MESSAGE_REVIEW = "show_review";
    private final String HAS_REVIEWED = "has_reviewed";
    private final String HAS_DENIED = "has_denied";

    private static SharedPreferences prefs;
    private Handler timeHandler;
    private Runnable runnable;
    private long startTime;
    /**
     * Countdown in milliseconds, 360000 being six minutes. Since the instance is a singleton, it
     * carries over between start and pause calls for the whole process.
     */
    private long remainingTime = 360000L;
    /**
     * Set to false by onError, setHasReviewed and setDeniedDate(true), and nothing here sets it
     * back to true, so after any of those the prompt stays off until the process restarts.
     */
    private boolean validSession = true;

    private ReviewManagerSingleton() {
    }

    public static ReviewManagerSingleton getInstance(Context context) {
        // Each call replaces the shared prefs with the ones from the given context, always using
        // the same file name.
        prefs = context.getSharedPreferences("ReviewManagerPrefs", Context.MODE_PRIVATE);
        return SingletonHelper.REVIEW_MANAGER_INSTANCE;
    }

    public void startTimer() {
        if (shouldStartTimer()) {
            timeHandler = new Handler();
            startTime = System.currentTimeMillis();
            runnable = () -> {
                setShouldReviewApp(true);
                // Removes itself after it fires, so a later pauseTimer has nothing pending to
                // cancel.
                timeHandler.removeCallbacks(runnable);
            };
            timeHandler.postDelayed(runnable, remainingTime);
        }
    }

    private boolean shouldStartTimer() {
        boolean result = true;

        if (!validSession || hasReviewed()) {
            result = false;
        } else {
            // checks if it should reset HAS_DENIED status (if true) reset after 2 months
            long deniedDate = getDeniedDate();
            // A recent denial does not stop the timer from starting; shouldReviewApp still returns
            // false while the stored timestamp is nonzero.
            if (deniedDate > 0) {
                Calendar after2MonthsDenied = Calendar.getInstance();
                after2MonthsDenied.setTimeInMillis(deniedDate);
                // For example, a denial stored on the 15th of one month is cleared on the next
                // start after the 15th two months later.
                after2MonthsDenied.add(Calendar.MONTH, 2);
                Date currentDate = Calendar.getInstance().getTime();
                if (currentDate.after(after2MonthsDenied.getTime())) {
                    setDeniedDate(false);
                }
            }
        }

        return result;
    }

    public void pauseTimer() {
        if (timeHandler != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            // Clamps the subtraction so remainingTime never goes below zero. For example, 360000
            // remaining with 100000 elapsed leaves 260000. At zero, the next startTimer posts the
            // task to run at once.
            remainingTime -= (elapsed > remainingTime ? remainingTime : elapsed);
            timeHandler.removeCallbacks(runnable);
        }
    }

    public void onError() {
        if (timeHandler != null) {
            timeHandler.removeCallbacks(runnable);
            validSession = false;
            // Writes false so a flag already stored from an earlier countdown is also withdrawn.
            setShouldReviewApp(false);
        }
    }

    private void setShouldReviewApp(boolean shouldReview) {
        Timber.d("Review: %s", shouldReview);
        prefs.edit().putBoolean(SHOW_MESSAGE_REVIEW, shouldReview).apply();
    }

    public boolean shouldReviewApp() {
        long deniedTime = getDeniedDate();
        return prefs.getBoolean(SHOW_MESSAGE_REVIEW, false) && validSession && !hasReviewed() && deniedTime == 0;
    }

    private boolean hasReviewed() {
        return prefs.getBoolean(HAS_REVIEWED, false);
    }

    public void setHasReviewed() {
        validSession = false;
        prefs.edit().putBoolean(HAS_REVIEWED, true).apply();
    }

    private long getDeniedDate() {
        return prefs.getLong(HAS_DENIED, 0);
    }

    public void setDeniedDate(boolean rated) {
        if (rated) {
            validSession = false;
            long deniedDate = System.currentTimeMillis();
            setShouldReviewApp(false);
            prefs.edit().putLong(HAS_DENIED, deniedDate).apply();
        } else {
            prefs.edit().putLong(HAS_DENIED, 0).apply();
        }
    }

    /**
     * Holder class, so the instance is created the first time getInstance reads it, with the JVM's
     * class initialisation guaranteeing a single instance.
     */
    private static class SingletonHelper {
        private static final ReviewManagerSingleton REVIEW_MANAGER_INSTANCE = new ReviewManagerSingleton();
    }
}
