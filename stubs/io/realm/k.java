// Stand-in for Realm (io.realm), used because the real library needs Android native code and a
// bytecode plug-in. Realm generates one accessor interface per model under a short name; this one
// declares what the model overrides.
package io.realm;

/** Accessors of StatsRecord. */
public interface k {
    int c();

    int d();

    int e();

    int f();

    void f(int value);

    int g();

    void g(int value);

    void h(int value);

    void i(int value);

    void j(int value);
}
