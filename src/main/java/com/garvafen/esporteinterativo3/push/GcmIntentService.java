/*
 * Handles incoming GCM push intents on the IntentService worker thread. It reads the message type,
 * parses the JSON in the "data" extra into a NotificationModel, and then does one of two things.
 * If this app's activity is on top, it posts an event on the default EventBus; otherwise it builds
 * a system notification that opens HomeActivity with the message's link. isRunningInForeground and
 * sendNotification are helpers of onHandleIntent, and each path past the null-intent check ends by
 * calling GcmBroadcastReceiver.completeWakefulIntent.
 */
package com.garvafen.esporteinterativo3.push;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.NotificationModel;
import com.garvafen.esporteinterativo3.view.activity.home.HomeActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GcmIntentService extends IntentService {

    /**
     * Every notification posted here uses this same id, so a new push replaces the one already
     * shown instead of stacking.
     */
    public static final int    NOTIFICATION_ID = 1;
    private static final String TAG           = "IntentService";
    private NotificationManager  mNotificationManager;
    NotificationCompat.Builder builder;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if ( intent == null ) return;

        Bundle extras           = intent.getExtras();
        GoogleCloudMessaging gcm       = GoogleCloudMessaging.getInstance(this);
        String               messageType = gcm.getMessageType(intent);
        Log.e(TAG, "notification =========> " + messageType);

        // Send-error and deleted messages, and intents with no extras, do no other work and fall
        // through to the final completeWakefulIntent.
        if (extras != null && !extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {

            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {

            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                Log.e(TAG, "notification: {\"data\":" + extras.getString("data") + "}");
                Log.e(TAG, "notification completo: " + extras.toString());
                // A missing "data" extra makes Gson return null, which the check below treats as
                // having no message.
                NotificationModel notification = new Gson().fromJson(extras.getString("data"), NotificationModel.class);
                if (notification != null && notification.getDetails().getMessage() != null) {

                    // In the foreground, an event is posted instead of a notification. This
                    // return, like the one below, completes the wakeful intent first.
                    if (isRunningInForeground()) {
                        EventBus.getDefault().post(new Object());
                        GcmBroadcastReceiver.completeWakefulIntent(intent);
                        return;
                    } else
                        sendNotification(notification.getDetails().getMessage(), notification.getDetails().getLink());

                } else if (isRunningInForeground()) {
                    EventBus.getDefault().post(new Object());
                    GcmBroadcastReceiver.completeWakefulIntent(intent);
                    return;
                }
            }
        }
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Returns true only when the top activity of the first task from getRunningTasks(1) belongs to
     * this app's package, compared ignoring case; an empty task list means false.
     */
    protected boolean isRunningInForeground() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> procInfos = manager.getRunningTasks(1);
        if (procInfos.isEmpty()) {
            return false;
        }
        ComponentName gatorTop = procInfos.get(0).topActivity;
        if (gatorTop.getPackageName()
                    .equalsIgnoreCase(getPackageName())) {
            return true;
        }
        return false;
    }


    private void sendNotification(String message, String deepLink) {
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Abre a home com o deeplink
        Intent resultIntent = new Intent(this, HomeActivity.class);

        // CLEAR_TOP with SINGLE_TOP makes an existing HomeActivity in the task receive the intent
        // rather than a new copy being created.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The deep link travels as the intent's data URI; with no link, HomeActivity opens without
        // one.
        if (deepLink != null) resultIntent.setData(Uri.parse(deepLink));

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, resultIntent, 0);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ei_logo)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setDefaults(18)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setAutoCancel(true).setColor(getResources().getColor(R.color.red))
                        .setContentText(message);

        mBuilder.setContentIntent(contentIntent);

        Notification notification = mBuilder.build();
        mNotificationManager.notify(NOTIFICATION_ID, notification);

    }
}
