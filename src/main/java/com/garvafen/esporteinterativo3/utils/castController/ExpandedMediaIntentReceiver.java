/*
 * Media intent receiver that logs forward, rewind and other actions through Timber, then passes
 * each one unchanged to the default Cast handling. Its behaviour therefore stays that of
 * MediaIntentReceiver.
 */
package com.garvafen.esporteinterativo3.utils.castController;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;

import timber.log.Timber;

public class ExpandedMediaIntentReceiver extends MediaIntentReceiver {


    @Override
    protected void onReceiveActionForward(Session session, long mSeekIncrement) {
        // Logs the increment as a raw long, and the base class applies the seek.
        Timber.d("Forward->" + mSeekIncrement);
        super.onReceiveActionForward(session, mSeekIncrement);
    }

    @Override
    protected void onReceiveActionRewind(Session session, long mStepBackward) {
        Timber.d("Rewind->" + mStepBackward);
        super.onReceiveActionRewind(session, mStepBackward);
    }

    @Override
    protected void onReceiveOtherAction(Context context, String action, Intent intent) {
        // Logs the action argument alongside the intent's own action string.
        Timber.d(action + "->" + intent.getAction());
        super.onReceiveOtherAction(context, action, intent);

    }
}
