// Stand-in for Realm (io.realm), used because the real library needs Android native code and a
// bytecode plug-in. Objects are kept in memory; see Realm.
package io.realm;

/** Base class of the stored models. */
public abstract class RealmObject implements RealmModel {
}
