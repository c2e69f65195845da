// Stand-in for Realm (io.realm), used because the real library needs Android native code and a
// bytecode plug-in. The stand-in makes no proxies, so nothing implements this.
package io.realm.internal;

/** What a managed object would be; the models' constructors check for it. */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
