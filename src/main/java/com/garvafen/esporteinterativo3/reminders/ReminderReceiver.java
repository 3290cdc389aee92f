package com.garvafen.esporteinterativo3.reminders;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * BroadcastReceiver that reschedules reminders after the device boots, and schedules or
 * cancels the alarms of single reminders.
 */
public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Check that the system (or another Application) didn't fire us with some random intent
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                || Intent.ACTION_LOCKED_BOOT_COMPLETED.equals(intent.getAction())) {
            // Reschedule reminders
            intent.setClass(context, ReminderService.class);
            // ReminderService reads the type as its action.
            intent.setType(ReminderService.RESCHEDULE_REMINDERS);

            // Enqueue work in JobIntentService to be executed
            ReminderService.enqueueWork(context, intent);
        }
    }

    /**
     * Sets a one-shot alarm that starts ReminderNotificationService at the match start. A start
     * time that cannot be parsed, or is not in the future, schedules nothing.
     */
    public static void scheduleAlarm(Context context, String eventStartDate, String matchID) {

        AlarmManager mgr = ReminderManagerProvider.getAlarmManager(context);

        Intent i = new Intent(context, ReminderNotificationService.class);
        // Every PendingIntent uses request code 0, so the id in the type field is what keeps one
        // match's alarm apart from another's. Scheduling the same id again replaces its earlier
        // alarm.
        i.setType(matchID);

        PendingIntent pi;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pi = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        long startTimeZone = 0;
        Calendar cal = Calendar.getInstance();

        try {
            // Parse event start in the device's default time zone
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date startDate = format.parse(eventStartDate);
            cal.setTime(startDate);
            startTimeZone = cal.getTimeInMillis();
        } catch (Exception e) {
            Timber.w(e, "Unable to determine alarm start time");
            return;
        }

        long now = Calendar.getInstance().getTimeInMillis();
        // An equal or earlier start time sets no alarm.
        if (now < startTimeZone) {

            Timber.d("Scheduling reminder for match %s", matchID);

            // Level 23 specific wakeup API
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // RTC_WAKEUP wakes the device so the alarm is delivered on time.
                    mgr.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
                } else {
                    mgr.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
                }
            } else {
                // This call lets the alarm fire while the device is in Doze.
                mgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
            }
        }
    }

    public static void unscheduleAlarm(Context context, String matchID) {

        AlarmManager mgr = ReminderManagerProvider.getAlarmManager(context);

        Timber.d("Unscheduling reminder for match %s", matchID);

        // Must match the intent used in scheduleAlarm for the alarm to be cancelled
        Intent i = new Intent(context, ReminderNotificationService.class);
        i.setType(matchID);

        PendingIntent pi;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pi = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Cancelling when no alarm matches does nothing.
        mgr.cancel(pi);
    }
}
