// Stand-in for Google Cloud Messaging's GcmListenerService: passes each received message to
// onMessageReceived.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only plain messages reach onMessageReceived here, unlike the real service, which also
        // calls onDeletedMessages and onSendError.
        if (intent != null && GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(
                GoogleCloudMessaging.getInstance(this).getMessageType(intent))) {
            Bundle data = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
            String from = data.getString("from");
            data.remove("from");
            onMessageReceived(from, data);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
