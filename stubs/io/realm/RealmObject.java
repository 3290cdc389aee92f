// Stand-in for Realm's RealmObject: deletes a stored object from the Realm it was read from.
package io.realm;

public abstract class RealmObject implements RealmModel {
    public static <E extends RealmModel> void deleteFromRealm(E object) {
        Realm realm = Realm.realmOf(object);
        if (realm == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realm.delete(object);
    }
}
