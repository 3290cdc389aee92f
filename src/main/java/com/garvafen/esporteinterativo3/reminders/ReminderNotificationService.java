/*
 * Runs when a scheduled reminder alarm fires: it reads the match id carried as the intent type,
 * loads the stored match and posts a high-priority notification that opens HomeV2Activity. After
 * posting, the same intent is retargeted at ReminderService with the REMOVE_REMINDER type and the
 * match attached, so the fired reminder is deleted and the next alarms are rebuilt as queued job
 * work. When no stored match is found, nothing is posted and nothing is enqueued.
 */
package com.garvafen.esporteinterativo3.reminders;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;

/**
 * Intent service used to handle notification creation and dispatching
 */
public class ReminderNotificationService extends IntentService {

    /**
     * The worker thread name given to IntentService comes from ReminderService's class name.
     */
    private static final String TAG = ReminderService.class.getSimpleName();
    private static final String MATCH_REMINDER_GROUP = "MATCH_REMINDER_GROUP";

    private static final String CHANNEL_ID = "ESTÁDIO TNT SPORTS";
    private static final String CHANNEL_NAME = "ESTÁDIO TNT SPORTS CHANNEL";
    private static final String CHANNEL_DESC = "ESTÁDIO TNT SPORTS NOTIFICATIONS";

    public ReminderNotificationService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Runs before every notification because on API 26 and later a notification posted to an
        // unregistered channel is not shown; registering an existing channel id again does not
        // create a second one.
        createNotificationChannel();

        MatchReminderHelper matchReminderHelper = new MatchReminderHelper();
        // Null when the id was not numeric or its reminder row no longer exists.
        ChampionshipMatchesModel.Match match = matchReminderHelper.getMatchForId(intent.getType());

        if (match != null) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            Intent notificationIntent = new Intent(this, HomeV2Activity.class);

            PendingIntent pendingIntent;

            // FLAG_IMMUTABLE only exists from API 23, so older versions pass the cancel flag
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            }

            // Build notification specifics
            NotificationCompat.Builder nb = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.pw_notification)
                    .setContentTitle("Início de Partida")
                    .setContentText(match.team_A_name + " x " + match.team_B_name + " está para começar!")
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(match.team_A_name + " x " + match.team_B_name + " está para começar!") )
                    .setAutoCancel(true);

            Notification n = nb.build();
            // Flag in order to support auto cancel
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
                n.flags |= Notification.FLAG_GROUP_SUMMARY;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                nb.setVibrate(new long[0]);
            }

            n = nb.build();

            // The match id doubles as the notification id, so each match gets its own entry and a
            // repeat for the same match replaces it.
            notificationManager.notify(match.match_id, n);

            // Delete saved reminder and reschedule the remaining ones
            intent.setClass(this, ReminderService.class);
            // Setting the type replaces the match id the intent carried; ReminderService
            // dispatches on this value.
            intent.setType(ReminderService.REMOVE_REMINDER);
            intent.putExtra(ReminderService.REMOVE_REMINDER, match);

            // Enqueue work for reminder service to pick up
            ReminderService.enqueueWork(this, intent);
        }
    }

    private void createNotificationChannel() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            channel.setDescription(CHANNEL_DESC);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
