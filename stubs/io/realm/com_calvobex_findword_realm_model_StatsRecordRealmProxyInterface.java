// Stand-in for Realm (io.realm), used because the real library needs Android native code and a
// bytecode plug-in. Realm generates one accessor interface per model; this one
// declares what the model overrides.
package io.realm;

/** Accessors of StatsRecord. */
public interface com_calvobex_findword_realm_model_StatsRecordRealmProxyInterface {
    int realmGet$id();

    int realmGet$menuNumber();

    int realmGet$levelNumber();

    int realmGet$rows();

    void realmSet$id(int value);

    int realmGet$columns();

    void realmSet$menuNumber(int value);

    void realmSet$levelNumber(int value);

    void realmSet$rows(int value);

    void realmSet$columns(int value);
}
