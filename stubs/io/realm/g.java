// Stand-in for Realm (io.realm), used because the real library needs Android native code and a
// bytecode plug-in. Realm generates one accessor interface per model under a short name; this one
// declares what the model overrides.
package io.realm;

/** Accessors of ScoreRecord. */
public interface g {
    int c();

    void c(int value);

    int d();

    void d(int value);
}
