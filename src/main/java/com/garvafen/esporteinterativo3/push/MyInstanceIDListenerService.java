package com.garvafen.esporteinterativo3.push;

import android.content.Intent;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        // Any exception is only logged, and in that case GcmIntentService is not started.
        try {
            // Holding the service's own lock means two refreshes on this instance cannot request
            // tokens at the same time.
            synchronized (this) {

                // Recebe o token da GCM Registration
                InstanceID instanceID = InstanceID.getInstance(this);
                // getToken blocks on network I/O and may throw, which lands in the catch below.
                String token = instanceID.getToken("YOUR_GCM_SENDER_ID", GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                AppEventsLogger.setPushNotificationsRegistrationId(token);

                // Se recebemos o token com sucesso, ativamos o serviço de push
                startService(new Intent(this, GcmIntentService.class));
            }
        } catch (Exception e) {
            // Falhou, apenas registra o erro
            Log.e("test", "Failed to complete token refresh", e);
        }
    }
}
