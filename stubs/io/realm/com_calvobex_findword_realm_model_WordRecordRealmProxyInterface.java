// Stand-in for Realm (io.realm), used because the real library needs Android native code and a
// bytecode plug-in. Realm generates one accessor interface per model; this one
// declares what the model overrides.
package io.realm;

/** Accessors of WordRecord. */
public interface com_calvobex_findword_realm_model_WordRecordRealmProxyInterface {
    int realmGet$id();

    int realmGet$charNumber();

    int realmGet$menuNumber();

    int realmGet$levelNumber();

    void realmSet$id(int value);

    int realmGet$wordNumber();

    void realmSet$charNumber(int value);

    String realmGet$letter();

    void realmSet$menuNumber(int value);

    int realmGet$x();

    void realmSet$levelNumber(int value);

    int realmGet$y();

    void realmSet$wordNumber(int value);

    int realmGet$status();

    void realmSet$x(int value);

    int realmGet$color();

    void realmSet$y(int value);

    int realmGet$index();

    void realmSet$status(int value);

    void realmSet$color(int value);

    void realmSet$index(int value);

    void realmSet$letter(String value);
}
