// Stand-in for Pushwoosh's PushManager. Registration needs a push service that is not on this host,
// so it is answered with a registration error broadcast; tags are kept on the device.
package com.pushwoosh;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class PushManager {
    public static final String REGISTER_ERROR_EVENT = "REGISTER_ERROR_EVENT";
    private static final Map<Context, PushManager> INSTANCES = new WeakHashMap<>();

    private final Context context;
    private final Map<String, String> tags = new HashMap<>();

    private PushManager(Context context) {
        this.context = context;
    }

    public static synchronized PushManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        PushManager instance = INSTANCES.get(application);
        if (instance == null) {
            instance = new PushManager(application);
            INSTANCES.put(application, instance);
        }
        return instance;
    }

    /**
     * Empty here; Pushwoosh's onStartup initialises its SDK.
     */
    public void onStartup(Context context) throws Exception {
    }

    public void registerForPushNotifications() {
        context.sendBroadcast(new Intent(context.getPackageName() + ".com.pushwoosh.REGISTER_BROAD_CAST_ACTION")
                .setPackage(context.getPackageName())
                .putExtra(REGISTER_ERROR_EVENT, "SERVICE_NOT_AVAILABLE"));
    }

    /**
     * Succeeds at once and never calls onSentTagsError; Pushwoosh sends tags to its server and
     * answers asynchronously.
     */
    public void sendTags(Context context, Map<String, Object> newTags, SendPushTagsCallBack callback) {
        callback.taskStarted();
        Map<String, String> sent = new HashMap<>();
        for (Map.Entry<String, Object> tag : newTags.entrySet()) {
            sent.put(tag.getKey(), String.valueOf(tag.getValue()));
        }
        synchronized (tags) {
            tags.putAll(sent);
        }
        callback.onSentTagsSuccess(sent);
    }
}
