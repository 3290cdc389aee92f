// Stand-in for Realm: a small object store, one per database name, kept in the app's files dir
// (see RealmStore). Writes happen inside a transaction and are saved on commit.
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class Realm implements java.io.Closeable {
    private static final Map<Object, Realm> MANAGED = Collections.synchronizedMap(new WeakHashMap<>());
    private static File filesDir;

    private final RealmStore store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        filesDir = context.getApplicationContext().getFilesDir();
    }

    static synchronized File filesDir() {
        if (filesDir == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return filesDir;
    }

    /**
     * Builds a new instance on every call; Realm hands out a cached, reference-counted instance
     * per thread.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(RealmStore.open(configuration.getDirectory()));
    }

    static Realm realmOf(Object object) {
        return MANAGED.get(object);
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /**
     * A second call inside a transaction only locks again here, where Realm throws
     * IllegalStateException.
     */
    public void beginTransaction() {
        checkOpen();
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkWritable();
        try {
            store.commit();
        } catch (IOException e) {
            store.rollback();
            throw new IllegalStateException("Could not save the Realm", e);
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
    }

    /**
     * Returns a detached copy whose later field changes are not saved, unlike the managed object
     * Realm returns.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWritable();
        return manage(store.put(object));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    <E> List<E> all(Class<E> type) {
        List<E> objects = store.all(type);
        for (E object : objects) {
            manage(object);
        }
        return objects;
    }

    void delete(Object object) {
        checkWritable();
        store.remove(object);
        MANAGED.remove(object);
    }

    @Override
    public void close() {
        if (inTransaction) {
            store.rollback();
            inTransaction = false;
            store.writeLock.unlock();
        }
        closed = true;
    }

    private <E> E manage(E object) {
        MANAGED.put(object, this);
        return object;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkWritable() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
