/*
 * Realm entity holding a score and a coin count. Each public getter and setter passes through the
 * realmGet$/realmSet$ overrides, so a managed Realm proxy subclass that replaces them reads and
 * writes the database instead of these fields.
 */
package com.calvobex.findword.realm.model;

import io.realm.RealmObject;
import io.realm.com_calvobex_findword_realm_model_ScoreRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model storing the score and the coins. Both default to 0.
 */
public class ScoreRecord extends RealmObject implements com_calvobex_findword_realm_model_ScoreRecordRealmProxyInterface {
    private int score;
    private int coins;

    public int getScore() {
        return realmGet$score();
    }

    public void setScore(int value) {
        realmSet$score(value);
    }

    public int getCoins() {
        return realmGet$coins();
    }

    public void setCoins(int value) {
        realmSet$coins(value);
    }

    @Override
    public int realmGet$score() {
        return this.score;
    }

    @Override
    public void realmSet$score(int value) {
        this.score = value;
    }

    @Override
    public int realmGet$coins() {
        return this.coins;
    }

    @Override
    public void realmSet$coins(int value) {
        this.coins = value;
    }

    /**
     * The instanceof test succeeds only for a Realm proxy subclass, which gets its object context
     * injected here. A plain new ScoreRecord() skips this and keeps its values in fields.
     */
    public ScoreRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
}
