// Part of the Realm stand-in: one database, a folder in the app's files dir holding one JSON file per
// stored class (the objects Gson-serialised, keyed by their @PrimaryKey field).
package io.realm;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<File, RealmStore> STORES = new HashMap<>();
    private static final Gson GSON = new Gson();

    final ReentrantLock writeLock = new ReentrantLock();
    private final File directory;
    private final Map<Class<?>, LinkedHashMap<Object, Object>> tables = new HashMap<>();
    private final Set<Class<?>> changed = new HashSet<>();

    private RealmStore(File directory) {
        this.directory = directory;
    }

    static synchronized RealmStore open(File directory) {
        RealmStore store = STORES.get(directory);
        if (store == null) {
            store = new RealmStore(directory);
            STORES.put(directory, store);
        }
        return store;
    }

    synchronized <E> List<E> all(Class<E> type) {
        List<E> objects = new ArrayList<>();
        for (Object object : table(type).values()) {
            objects.add(type.cast(object));
        }
        return objects;
    }

    synchronized <E> E put(E object) {
        @SuppressWarnings("unchecked")
        E copy = (E) GSON.fromJson(GSON.toJson(object), object.getClass());
        table(object.getClass()).put(read(primaryKey(object.getClass()), copy), copy);
        changed.add(object.getClass());
        return copy;
    }

    synchronized boolean remove(Object object) {
        LinkedHashMap<Object, Object> table = table(object.getClass());
        Object key = read(primaryKey(object.getClass()), object);
        // After a later put under the same key, this object is no longer the stored one, so
        // nothing is removed; in Realm both objects refer to one row, which is deleted.
        if (table.get(key) != object) {
            return false;
        }
        table.remove(key);
        changed.add(object.getClass());
        return true;
    }

    synchronized void commit() throws IOException {
        directory.mkdirs();
        for (Class<?> type : changed) {
            JsonArray array = new JsonArray();
            for (Object object : tables.get(type).values()) {
                array.add(GSON.toJsonTree(object));
            }
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file(type)), StandardCharsets.UTF_8)) {
                GSON.toJson(array, writer);
            }
        }
        changed.clear();
    }

    synchronized void rollback() {
        for (Class<?> type : changed) {
            tables.remove(type);
        }
        changed.clear();
    }

    private LinkedHashMap<Object, Object> table(Class<?> type) {
        LinkedHashMap<Object, Object> table = tables.get(type);
        if (table == null) {
            table = new LinkedHashMap<>();
            File file = file(type);
            if (file.exists()) {
                Field key = primaryKey(type);
                try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    for (JsonElement element : JsonParser.parseReader(reader).getAsJsonArray()) {
                        Object object = GSON.fromJson(element, type);
                        table.put(read(key, object), object);
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("Could not read " + file, e);
                }
            }
            tables.put(type, table);
        }
        return table;
    }

    private File file(Class<?> type) {
        return new File(directory, type.getName() + ".json");
    }

    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                RealmField realmField = field.getAnnotation(RealmField.class);
                if (field.getName().equals(name) || (realmField != null && realmField.name().equals(name))) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + type);
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
