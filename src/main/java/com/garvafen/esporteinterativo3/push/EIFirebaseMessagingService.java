/*
 * Receives Firebase Cloud Messaging messages and only writes each one to the debug log through
 * Timber; no notification is shown and nothing else is done.
 */
package com.garvafen.esporteinterativo3.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import timber.log.Timber;

public class EIFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.d("Received remote notification %s", remoteMessage.toString());
    }
}
