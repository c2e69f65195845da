package com.calvobex.findword.realm.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.k;

/**
 * Realm model for game statistics. All values are ints and default to 0. Every write goes
 * through an overridden accessor.
 */
public class StatsRecord extends RealmObject implements k {
    private int wins;
    private int losses;
    private int streak;
    private int bestTime;
    private int totalTime;

    public int getBestTime() {
        return f();
    }

    public void setId(int value) {
        f(value);
    }

    public int getTotalTime() {
        return g();
    }

    public void setMenuNumber(int value) {
        g(value);
    }

    /**
     * c(), d(), e(), f() and g() read wins, losses, streak, bestTime and totalTime. g(int) writes
     * losses, not totalTime, because getters and setters share letters with different fields.
     */
    @Override
    public int c() {
        return this.wins;
    }

    public void setLevelNumber(int value) {
        h(value);
    }

    @Override
    public int d() {
        return this.losses;
    }

    public void setBestTime(int value) {
        i(value);
    }

    @Override
    public int e() {
        return this.streak;
    }

    public void setTotalTime(int value) {
        j(value);
    }

    @Override
    public int f() {
        return this.bestTime;
    }

    @Override
    public void f(int value) {
        this.wins = value;
    }

    @Override
    public int g() {
        return this.totalTime;
    }

    @Override
    public void g(int value) {
        this.losses = value;
    }

    @Override
    public void h(int value) {
        this.streak = value;
    }

    @Override
    public void i(int value) {
        this.bestTime = value;
    }

    @Override
    public void j(int value) {
        this.totalTime = value;
    }

    /**
     * Needed for Realm proxies. It runs before any field use.
     */
    public StatsRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
}
