/*
 * Realm entity for one letter cell of a level's grid: the letter, its x and y position, word and
 * character numbers, status, color and an index. WordEntityMapper reads exactly the seven fields
 * that have public getters (letter, x, y, charNumber, wordNumber, status and color) to build
 * ItemData. id, menuNumber, levelNumber and index have setters only and stay in storage. A record
 * needs a non-empty letter set through setLetter before it is mapped.
 */
package com.calvobex.findword.realm.model;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.com_calvobex_findword_realm_model_WordRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for one grid cell and its word placement. Public getters and setters go through the
 * Realm accessor overrides so that a managed proxy subclass can redirect the reads and writes
 * to the database.
 */
public class WordRecord extends RealmObject implements com_calvobex_findword_realm_model_WordRecordRealmProxyInterface {
    /**
     * Stored as a String although mapping uses only its first char. The constructor starts it at
     * "", which keeps it non-null but must be replaced before mapping.
     */
    private String letter;
    private int id;
    private int charNumber;
    /**
     * menuNumber and levelNumber have no public getter, so outside code cannot read them back
     * except through realmGet$.
     */
    private int menuNumber;

    private int levelNumber;
    private int wordNumber;
    /**
     * Passed unchanged to ItemData without bounds checks. Nothing here ties them to the rows and
     * columns kept in StatsRecord.
     */
    private int x;
    private int y;
    private int status;
    private int color;
    /**
     * Can be set and read only through setIndex and realmGet$index. The mapper in this package
     * never reads it.
     */
    private int index;

    public int getCharNumber() {
        return realmGet$charNumber();
    }

    public void setId(int value) {
        realmSet$id(value);
    }

    public int getWordNumber() {
        return realmGet$wordNumber();
    }

    public void setCharNumber(int value) {
        realmSet$charNumber(value);
    }

    public String getLetter() {
        return realmGet$letter();
    }

    public void setMenuNumber(int value) {
        realmSet$menuNumber(value);
    }

    public int getX() {
        return realmGet$x();
    }

    public void setLevelNumber(int value) {
        realmSet$levelNumber(value);
    }

    public int getY() {
        return realmGet$y();
    }

    public void setWordNumber(int value) {
        realmSet$wordNumber(value);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setX(int value) {
        realmSet$x(value);
    }

    public int getColor() {
        return realmGet$color();
    }

    public void setY(int value) {
        realmSet$y(value);
    }

    public void setStatus(int value) {
        realmSet$status(value);
    }

    public void setColor(int value) {
        realmSet$color(value);
    }

    public void setIndex(int value) {
        realmSet$index(value);
    }

    /**
     * The overrides below implement the Realm proxy interface.
     */
    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public int realmGet$charNumber() {
        return this.charNumber;
    }

    @Override
    public int realmGet$menuNumber() {
        return this.menuNumber;
    }

    @Override
    public int realmGet$levelNumber() {
        return this.levelNumber;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public int realmGet$wordNumber() {
        return this.wordNumber;
    }

    @Override
    public void realmSet$charNumber(int value) {
        this.charNumber = value;
    }

    @Override
    public String realmGet$letter() {
        return this.letter;
    }

    @Override
    public void realmSet$menuNumber(int value) {
        this.menuNumber = value;
    }

    @Override
    public int realmGet$x() {
        return this.x;
    }

    @Override
    public void realmSet$levelNumber(int value) {
        this.levelNumber = value;
    }

    @Override
    public int realmGet$y() {
        return this.y;
    }

    @Override
    public void realmSet$wordNumber(int value) {
        this.wordNumber = value;
    }

    @Override
    public int realmGet$status() {
        return this.status;
    }

    @Override
    public void realmSet$x(int value) {
        this.x = value;
    }

    @Override
    public int realmGet$color() {
        return this.color;
    }

    @Override
    public void realmSet$y(int value) {
        this.y = value;
    }

    @Override
    public int realmGet$index() {
        return this.index;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }

    @Override
    public void realmSet$color(int value) {
        this.color = value;
    }

    @Override
    public void realmSet$index(int value) {
        this.index = value;
    }

    /**
     * Rejects null, while realmSet$letter accepts any value. The length is not checked, so ""
     * still passes and later makes charAt(0) fail in WordEntityMapper.
     */
    public void setLetter(String letter) {
        Intrinsics.checkParameterIsNotNull(letter, "<set-?>");
        realmSet$letter(letter);
    }

    public WordRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Goes through the overridable accessor rather than the field, so a proxy subclass
        // receives the default too. It runs only after the context injection above.
        this.realmSet$letter("");
    }

    @Override
    public void realmSet$letter(String letter) {
        this.letter = letter;
    }
}
