// Stand-in for Firebase Cloud Messaging's RemoteMessage: a received message and its data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Unlike the real getData, keys under gcm. and collapse_key and message_type are kept.
            if (value instanceof String && !key.startsWith("google.") && !key.equals("from")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    @Override
    public String toString() {
        return "RemoteMessage{from=" + bundle.getString("from") + ", data=" + getData() + "}";
    }
}
