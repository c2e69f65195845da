package com.calvobex.findword.realm.model;

import io.realm.RealmObject;
import io.realm.g;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model storing attempt and hint counts. Both default to 0.
 */
public class ScoreRecord extends RealmObject implements g {
    private int attempts;
    private int hints;

    public int getAttempts() {
        return c();
    }

    public void setAttempts(int value) {
        c(value);
    }

    public int getHints() {
        return d();
    }

    public void setHints(int value) {
        d(value);
    }

    /**
     * These proxy overrides are what managed Realm objects replace, so the public accessors must
     * keep delegating to them.
     */
    @Override
    public int c() {
        return this.attempts;
    }

    @Override
    public void c(int value) {
        this.attempts = value;
    }

    @Override
    public int d() {
        return this.hints;
    }

    @Override
    public void d(int value) {
        this.hints = value;
    }

    public ScoreRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
}
