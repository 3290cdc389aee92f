// Stand-in for Facebook's in-app notifications library: a push carrying a card is shown as a plain
// system notification that reopens the app with the push data; cards themselves (Facebook's
// renderer) are not drawn here, so presentCard only tells whether there was a card.
package com.facebook.notifications;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

public final class NotificationsManager {
    private static final String CARD_KEY = "fb_push_card";
    private static final String CHANNEL_ID = "fb_notifications";

    private NotificationsManager() {
    }

    public static boolean presentNotification(Context context, Bundle notificationBundle, Intent contentIntent) {
        if (notificationBundle == null || !notificationBundle.containsKey(CARD_KEY)) {
            return false;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(contentIntent).putExtras(notificationBundle);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(notificationBundle.getString("alert"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(CARD_KEY.hashCode(), builder.build());
        return true;
    }

    public static boolean presentCardFromNotification(Activity activity) {
        return presentCard(activity, activity.getIntent().getExtras());
    }

    public static boolean presentCard(Activity activity, Bundle notificationBundle) {
        boolean hasCard = notificationBundle != null && notificationBundle.containsKey(CARD_KEY);
        if (hasCard) {
            Log.i("NotificationsManager", "Push card received, not drawn: " + notificationBundle.get(CARD_KEY));
        }
        return hasCard;
    }
}
