package com.garvafen.esporteinterativo3.reminders;

import android.app.AlarmManager;
import android.content.Context;

/**
 * Hands out the system AlarmManager the reminder alarms are set on.
 */
public class ReminderManagerProvider {

    public static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
