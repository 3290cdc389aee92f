/*
 * Intercepts a push broadcast and stops it from reaching later receivers of the ordered broadcast.
 * It then re-sends the same intent, addressed to the GCM library's GcmReceiver component and
 * restricted to the package name set here.
 */
package com.garvafen.esporteinterativo3.push;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.gcm.GcmReceiver;

public class MultiplePushProvidersReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ( intent == null ) return;
        abortBroadcast();
        intent.setComponent(new ComponentName(context, GcmReceiver.class));
        intent.setPackage("com.pushwoosh");
        context.sendBroadcast(intent);
    }
}
