// Stand-in for Realm (io.realm), used because the real library needs Android native code and a
// bytecode plug-in. Realm generates one accessor interface per model under a short name; this one
// declares what the model overrides.
package io.realm;

/** Accessors of WordRecord. */
public interface c {
    int h();

    int i();

    int j();

    int k();

    void k(int value);

    int l();

    void l(int value);

    String m();

    void m(int value);

    int n();

    void n(int value);

    int o();

    void o(int value);

    int p();

    void p(int value);

    int q();

    void q(int value);

    int r();

    void r(int value);

    void s(int value);

    void t(int value);

    void b(String value);
}
