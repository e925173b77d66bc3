/*
 * Stand-in for Realm (io.realm), whose engine is native and Android-only. Each configuration name
 * has one in-process store shared by every Realm opened on it; objects are kept as they are given,
 * so a change made through any holder shows to all. Writes need an open transaction, as in Realm.
 */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Map<String, List<RealmObject>> STORES = new HashMap<>();

    private final List<RealmObject> store;
    private boolean inTransaction;

    private Realm(List<RealmObject> store) {
        this.store = store;
    }

    /**
     * Does nothing here; Realm loads its native engine in init.
     */
    public static void init(Context context) {
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        List<RealmObject> store = STORES.get(configuration.getRealmFileName());
        if (store == null) {
            store = new ArrayList<>();
            STORES.put(configuration.getRealmFileName(), store);
        }
        return new Realm(store);
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    public void cancelTransaction() {
        inTransaction = false;
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        store.add(object);
        return object;
    }

    /**
     * Runs the body in a transaction; if it throws, the transaction is cancelled and the error
     * passed on.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    <E extends RealmObject> List<E> objects(Class<E> clazz) {
        List<E> found = new ArrayList<>();
        for (RealmObject object : store) {
            if (clazz.isInstance(object)) {
                found.add(clazz.cast(object));
            }
        }
        return found;
    }

    void delete(List<? extends RealmObject> objects) {
        checkInTransaction();
        store.removeAll(objects);
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
