/*
 * Wraps Pushwoosh setup behind one process-wide instance that keeps the application context.
 * startPushWoosh registers two broadcast receivers, initialises the PushManager and asks it to
 * register for pushes. setTag sends user tags through that PushManager and only logs the outcome.
 * setTag needs startPushWoosh to have run first, because pushManager stays null until then. Both
 * receivers have empty handlers, so registering them produces no app-side reaction.
 */
package com.garvafen.esporteinterativo3.notification;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.garvafen.esporteinterativo3.utils.Utils;
import com.pushwoosh.BasePushMessageReceiver;
import com.pushwoosh.BaseRegistrationReceiver;
import com.pushwoosh.PushManager;
import com.pushwoosh.SendPushTagsCallBack;

import java.util.Map;

public class ManagerPushwoosh {
    /**
     * Created by the first getInstance call and then kept for the life of the process.
     */
    private static ManagerPushwoosh _instance;
    private static final String PUSHWOOSH_TAG = "Pushwoosh_Token";
    /**
     * Holds the application context when the object comes from getInstance. The public constructor
     * stores whatever context it is given.
     */
    private Context context;
    /**
     * Null until startPushWoosh runs; setTag dereferences it.
     */
    private PushManager pushManager;

    /**
     * Callable directly, which creates an object separate from the shared instance.
     */
    public ManagerPushwoosh(Context ctx) {
        this.context = ctx;
    }

    /**
     * The application context of the first Activity passed in becomes the context for the whole process. Later calls return
     * that same instance and ignore their argument.
     */
    public static ManagerPushwoosh getInstance(Activity ctx) {
        if(_instance==null) {
            _instance = new ManagerPushwoosh(ctx.getApplicationContext());
        }
        return _instance;
    }

    /**
     * The receivers are registered before startup so broadcasts sent during startup or
     * registration can arrive. A failing onStartup is printed and ignored, and registration is
     * still requested.
     */
    public void startPushWoosh() {
        registerReceivers();
        pushManager = PushManager.getInstance(context);
        try {
            pushManager.onStartup(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pushManager.registerForPushNotifications();
    }

    BroadcastReceiver mBroadcastReceiver = new BaseRegistrationReceiver() {
        @Override
        public void onRegisterActionReceive(Context context, Intent intent) {
        }
    };

    private BroadcastReceiver mReceiver = new BasePushMessageReceiver() {
        @Override
        protected void onMessageReceive(Intent intent) {
        }
    };

    public void registerReceivers() {
        // The action is built from the package name: for package "a.b" it is
        // "a.b.action.PUSH_MESSAGE_RECEIVE".
        IntentFilter intentFilter = new IntentFilter(context.getPackageName() + ".action.PUSH_MESSAGE_RECEIVE");
        // Only senders holding the package-specific C2D_MESSAGE permission are delivered. A null
        // handler means onReceive runs on the main thread.
        context.registerReceiver(mReceiver, intentFilter, context.getPackageName() + ".permission.C2D_MESSAGE", null);
        context.registerReceiver(mBroadcastReceiver, new IntentFilter(context.getPackageName() + ".com.pushwoosh.REGISTER_BROAD_CAST_ACTION"));
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * Each call has its own try so a failure on the first does not skip the second.
     */
    public void unregisterReceivers() {
        try {
            context.unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }

        try {
            context.unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Results come back only as log lines in the callback; the caller is never told whether
     * sending succeeded.
     */
    public void setTag(Map<String, Object> tags) {

        Utils.dLog("Pushwoosh ====> tags: " + tags);

        pushManager.sendTags(context, tags, new SendPushTagsCallBack() {

            @Override
            public void taskStarted() {
                Log.i("PushwooshTAGS===>", "start");
            }

            @Override
            public void onSentTagsSuccess(Map<String, String> sentTags) {
                Log.i("PushwooshTAGS===>", "success " + sentTags.toString());
            }

            @Override
            public void onSentTagsError(Exception error) {
                Log.e("PushwooshTAGS===>", "error " + error.getMessage());
            }
        });
    }

}
