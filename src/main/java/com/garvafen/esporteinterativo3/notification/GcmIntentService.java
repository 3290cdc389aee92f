/*
 * Handles push intents handed over by GcmBroadcastReceiver, which holds a wake lock while this
 * service works. Only regular data messages are processed: the "data" extra is parsed with Gson
 * into a NotificationObj. If this app's package owns the top task, the service posts a bare Object
 * on the default EventBus and shows nothing; otherwise it shows a system notification, but only
 * when the parsed details carry a message. Every path that handles a non-null intent and returns
 * normally calls completeWakefulIntent exactly once, so the receiver's wake lock is released.
 */
package com.garvafen.esporteinterativo3.notification;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.activity.HomeActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * This {@code IntentService} does the actual handling of the GCM message.
 * {@code GcmBroadcastReceiver} (a {@code WakefulBroadcastReceiver}) holds a
 * partial wake lock for this service while the service does its work. When the
 * service is finished, it calls {@code completeWakefulIntent()} to release the
 * wake lock.
 */
public class GcmIntentService extends IntentService {

    /**
     * Fixed id used by every sendNotification call, so a new push replaces the one already shown
     * instead of adding another.
     */
    public static final int NOTIFICATION_ID = 1;
    NotificationCompat.Builder builder;
    private static final String TAG = "IntentService";
    /**
     * Assigned lazily inside sendNotification; it is not read anywhere else.
     */
    private NotificationManager mNotificationManager;

    /**
     * IntentService uses this name for its worker thread. onHandleIntent runs there, one intent at
     * a time.
     */
    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent skips everything, including the wake-lock release, because there is no
        // intent to pass to completeWakefulIntent.
        if(intent!=null) {
            Bundle extras = intent.getExtras();
            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(GcmIntentService.this);
            // The getMessageType() intent parameter must be the intent you received
            // in your BroadcastReceiver.
            String messageType = gcm.getMessageType(intent);
            Log.e(TAG, "notification =========> " + messageType);
            // A null or empty bundle goes straight to the trailing wake-lock release without any
            // parsing.
            if (extras != null && !extras.isEmpty()) {  // has effect of unparcelling Bundle

                // Send errors and deleted-message notices fall through to the release. Only
                // MESSAGE_TYPE_MESSAGE reaches the parsing below.
                if(!GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {

                    if (!GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                        if(GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                            Log.e(TAG, "notification: {\"data\":" + extras.getString("data") + "}");
                            Log.e(TAG, "notification completo: " + extras.toString());

                            Gson gson = new Gson();
                            // Gson returns null for a null or empty "data" string, which leads to
                            // the null-model branch. A malformed JSON string throws
                            // JsonSyntaxException out of this method.
                            NotificationObj notificationModel = gson.fromJson(extras.getString("data"), NotificationObj.class);

                            if (notificationModel != null) {
                                if (notificationModel.getDetails().getMessage() != null) {
                                    // In the foreground the app is told through EventBus instead
                                    // of a notification. The wake lock has to be released here
                                    // because the early return skips the release at the bottom.
                                    if (this.isRunningInForeground()) {
                                        EventBus eventBus = EventBus.getDefault();
                                        Object obj = new Object();
                                        eventBus.post(obj);
                                        GcmBroadcastReceiver.completeWakefulIntent(intent);
                                        return;
                                    } else {
                                        // The link may be null; sendNotification then opens
                                        // HomeActivity without a data URI.
                                        sendNotification(notificationModel.getDetails().getMessage(),notificationModel.getDetails().getLink());
                                    }
                                } else {
                                    // With no message, a foreground app still gets the event. In
                                    // the background nothing is shown and control falls through to
                                    // the release.
                                    if (this.isRunningInForeground()) {
                                        EventBus eventBus = EventBus.getDefault();
                                        Object obj = new Object();
                                        eventBus.post(obj);
                                        GcmBroadcastReceiver.completeWakefulIntent(intent);
                                        return;
                                    }
                                }

                            } else {
                                // The event is posted even when the payload could not be parsed,
                                // so foreground subscribers are notified for every data message.
                                if (this.isRunningInForeground()) {
                                    EventBus eventBus = EventBus.getDefault();
                                    Object obj = new Object();
                                    eventBus.post(obj);
                                    GcmBroadcastReceiver.completeWakefulIntent(intent);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // Release the wake lock provided by the WakefulBroadcastReceiver.
            GcmBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

    /**
     * Compares the package of the top activity in the most recent task with this app's package,
     * ignoring case. getRunningTasks(1) returns at most one entry, and an empty list gives false.
     */
    protected boolean isRunningInForeground() {
        boolean returnValue = false;
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfo = manager.getRunningTasks(1);
            if (!taskInfo.isEmpty()) {
                String topActivity = taskInfo.get(0).topActivity.getPackageName();
                returnValue = topActivity.equalsIgnoreCase(getPackageName());
            }

        return returnValue;
    }

    /**
     * Builds and posts the notification; tapping it opens HomeActivity with the link as its data
     * URI.
     */
    private void sendNotification(String msg,String link) {
        mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(this,
                HomeActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing HomeActivity on the back stack,
        // closing the activities above it and handing it the new intent, instead of stacking
        // another copy.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (link != null) notificationIntent.setData(Uri.parse(link));
        // The request code and flags are both 0, so an equal intent reuses the existing
        // PendingIntent. The data URI counts in that comparison, so different links give distinct
        // PendingIntents.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ei_logo)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setDefaults(18)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                        .setAutoCancel(true)
                        .setColor(getResources().getColor(R.color.red))
                        .setContentText(msg);

        mBuilder.setContentIntent(contentIntent);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }
}
