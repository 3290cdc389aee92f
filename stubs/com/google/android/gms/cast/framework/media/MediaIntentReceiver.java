// Stand-in for Google Cast's MediaIntentReceiver: handles the media notification's actions on the
// current cast session.
package com.google.android.gms.cast.framework.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;

public class MediaIntentReceiver extends BroadcastReceiver {
    public static final String ACTION_FORWARD = "com.google.android.gms.cast.framework.action.FORWARD";
    public static final String ACTION_REWIND = "com.google.android.gms.cast.framework.action.REWIND";
    public static final String EXTRA_SKIP_STEP_MS = "googlecast-extra_skip_step_ms";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        Session session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        long step = intent.getLongExtra(EXTRA_SKIP_STEP_MS, 0);
        if (ACTION_FORWARD.equals(action)) {
            onReceiveActionForward(session, step);
        } else if (ACTION_REWIND.equals(action)) {
            onReceiveActionRewind(session, step);
        } else {
            // Only forward and rewind are handled here. The Cast receiver also handles toggle
            // playback, skip, stop casting and media button actions before this fallback.
            onReceiveOtherAction(context, action, intent);
        }
    }

    protected void onReceiveActionForward(Session session, long seekIncrement) {
        seekBy(session, seekIncrement);
    }

    protected void onReceiveActionRewind(Session session, long seekDecrement) {
        seekBy(session, -seekDecrement);
    }

    protected void onReceiveOtherAction(Context context, String action, Intent intent) {
    }

    private static void seekBy(Session session, long delta) {
        if (session instanceof CastSession) {
            RemoteMediaClient client = ((CastSession) session).getRemoteMediaClient();
            client.seek(client.getApproximateStreamPosition() + delta);
        }
    }
}
