package com.garvafen.esporteinterativo3.notification.facebook;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

/**
 * Registers the device for push: fetches the GCM token off the main thread and hands it to
 * AppEventsLogger. A failure is only logged.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = RegistrationIntentService.class.getSimpleName();

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String token = InstanceID.getInstance(this).getToken("YOUR_GCM_SENDER_ID", GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            AppEventsLogger.setPushNotificationsRegistrationId(token);
        } catch (Exception e) {
            Log.e(TAG, "Failed to register for push", e);
        }
    }
}
