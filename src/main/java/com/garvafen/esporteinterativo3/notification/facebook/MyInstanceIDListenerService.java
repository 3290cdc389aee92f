/*
 * When the instance ID token is refreshed, fetches a new GCM token and gives it to the Facebook
 * AppEventsLogger, then starts GcmIntentService.
 */
package com.garvafen.esporteinterativo3.notification.facebook;

import android.content.Intent;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.google.android.gms.iid.InstanceIDListenerService;
import com.garvafen.esporteinterativo3.notification.GcmIntentService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        try {
            // Serialises refreshes that reach this same service object.
            synchronized(this) {
                InstanceID instanceID = InstanceID.getInstance(this);
                // getToken can throw IOException; that failure and any other are caught below and
                // only logged.
                String token = instanceID.getToken("YOUR_GCM_SENDER_ID", GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                AppEventsLogger.setPushNotificationsRegistrationId(token);
                // The intent carries no extras, so GcmIntentService skips all message handling and
                // only calls completeWakefulIntent.
                Intent intent = new Intent(this, GcmIntentService.class);
                startService(intent);
            }
        } catch (Exception e) {
            Log.e("test", "Failed to complete token refresh", e);
        }
    }
}
