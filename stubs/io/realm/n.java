// Stand-in for Realm (io.realm), used because the real library needs Android native code and a
// bytecode plug-in. Realm generates one accessor interface per model under a short name; this one
// declares what the model overrides.
package io.realm;

/** Accessors of WordProgressRecord. */
public interface n {
    int e();

    void e(int value);

    int f();

    void f(int value);

    int g();

    void g(int value);

    String h();

    void h(int value);

    int i();

    void b(String value);
}
