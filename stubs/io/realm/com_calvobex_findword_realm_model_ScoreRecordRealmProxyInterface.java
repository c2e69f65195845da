// Stand-in for Realm (io.realm), used because the real library needs Android native code and a
// bytecode plug-in. Realm generates one accessor interface per model; this one
// declares what the model overrides.
package io.realm;

/** Accessors of ScoreRecord. */
public interface com_calvobex_findword_realm_model_ScoreRecordRealmProxyInterface {
    int realmGet$score();

    void realmSet$score(int value);

    int realmGet$coins();

    void realmSet$coins(int value);
}
