/*
 * Stand-in for Realm's RealmResults (see Realm.java): the objects a query found.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * Removes these objects from the store; needs a write transaction.
     */
    public boolean deleteAllFromRealm() {
        realm.delete(objects);
        boolean deleted = !objects.isEmpty();
        objects.clear();
        return deleted;
    }
}
