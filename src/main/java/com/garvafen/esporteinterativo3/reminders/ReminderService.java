/*
 * Runs reminder upkeep as queued background work and picks the action from the intent type.
 * RESCHEDULE_REMINDERS, sent after boot, only rebuilds the alarms, while REMOVE_REMINDER, sent
 * after a notification is posted, first deletes the attached match. A null type or any other type
 * does nothing.
 */
package com.garvafen.esporteinterativo3.reminders;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel;

import timber.log.Timber;

/**
 * Service which receives asynchronous work requests through the Android JobIntentService
 * extension to reschedule reminders and remove fired ones.
 */
public class ReminderService extends JobIntentService {

    /**
     * Every enqueue for this service uses this one job id.
     */
    static final int JOB_ID = 1000;

    public static final String REMOVE_REMINDER = "REMOVE_REMINDER";
    public static final String RESCHEDULE_REMINDERS = "RESCHEDULE_REMINDERS";

    private static final String TAG = "ReminderService";

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, ReminderService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {

        MatchReminderHelper matchReminderHelper = new MatchReminderHelper();

        if (intent.getType() != null && intent.getType().equals(RESCHEDULE_REMINDERS)) {
            Timber.tag(TAG).d("Trying to reschedule Reminders");
            matchReminderHelper.addClosestMatchReminder();
        } else if (intent.getType() != null && intent.getType().equals(REMOVE_REMINDER)) {
            Timber.tag(TAG).d("Removing fired notification Reminder and rescheduling future Reminders");
            ChampionshipMatchesModel.Match mMatch = (ChampionshipMatchesModel.Match) intent.getSerializableExtra(REMOVE_REMINDER);
            matchReminderHelper.removeMatchReminder(mMatch);
            // Rebuilding after the delete lets the next day's matches be armed once the current
            // day's reminders are used up.
            matchReminderHelper.addClosestMatchReminder();
        }
    }
}
