// Stand-in for Google Tag Manager's DataLayer: pushed values merge into one model, as tags would
// read it.
package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

public class DataLayer {
    public static final String EVENT_KEY = "event";

    private final Map<String, Object> model = new HashMap<>();

    DataLayer() {
    }

    public static Map<String, Object> mapOf(Object... objects) {
        if (objects.length % 2 != 0) {
            throw new IllegalArgumentException("expected even number of key-value pairs");
        }
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < objects.length; i += 2) {
            if (!(objects[i] instanceof String)) {
                throw new IllegalArgumentException("key is not a string: " + objects[i]);
            }
            map.put((String) objects[i], objects[i + 1]);
        }
        return map;
    }

    public synchronized void pushEvent(String eventName, Map<String, Object> update) {
        // Top-level keys overwrite here, and a nested map replaces the old one, unlike the real
        // DataLayer, which merges nested maps.
        model.putAll(update);
        model.put(EVENT_KEY, eventName);
    }
}
