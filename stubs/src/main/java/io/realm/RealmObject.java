/*
 * Stand-in for Realm's RealmObject (see Realm.java): a plain base class of storable objects.
 */
package io.realm;

/**
 * Lacks Realm's methods.
 */
public abstract class RealmObject {
}
