// Stand-in for Realm's RealmModel: the interface of classes whose objects Realm stores.
package io.realm;

public interface RealmModel {
}
