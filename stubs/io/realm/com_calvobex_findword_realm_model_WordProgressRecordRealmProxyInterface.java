// Stand-in for Realm (io.realm), used because the real library needs Android native code and a
// bytecode plug-in. Realm generates one accessor interface per model; this one
// declares what the model overrides.
package io.realm;

/** Accessors of WordProgressRecord. */
public interface com_calvobex_findword_realm_model_WordProgressRecordRealmProxyInterface {
    int realmGet$id();

    void realmSet$id(int value);

    int realmGet$menuNumber();

    void realmSet$menuNumber(int value);

    int realmGet$progress();

    void realmSet$progress(int value);

    String realmGet$name();

    void realmSet$menuStatus(int value);

    int realmGet$menuStatus();

    void realmSet$name(String value);
}
