/*
 * Stand-in for Realm's RealmQuery (see Realm.java): all stored objects of one class.
 */
package io.realm;

import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * The first stored object itself, or null when none is stored.
     */
    public E findFirst() {
        List<E> found = realm.objects(clazz);
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, realm.objects(clazz));
    }
}
