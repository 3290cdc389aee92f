/*
 * Receives downstream GCM messages through Play services and passes each data bundle to the
 * Facebook NotificationsManager to present. A HomeActivity intent, built on the application
 * context, is the one offered to open when the notification is tapped.
 */
package com.garvafen.esporteinterativo3.notification.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.notifications.NotificationsManager;
import com.google.android.gms.gcm.GcmListenerService;
import com.garvafen.esporteinterativo3.activity.HomeActivity;

public class MyGcmListenerService extends GcmListenerService {

    private static final String LOG_TAG = MyGcmListenerService.class.getCanonicalName();

    @Override
    public void onMessageReceived(String from, Bundle data) {

        Log.v(LOG_TAG, "onMessageReceived(" + from + ", " + data + ")");
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        NotificationsManager.presentNotification(this, data, intent);
    }
}
