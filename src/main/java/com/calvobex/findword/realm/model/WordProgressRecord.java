/*
 * Realm entity storing one menu entry's id, menu number, progress count, display name and status
 * int. WordProgressMapper reads menuNumber, name and menuStatus to build a MenuItem, so id and
 * progress matter only to code that reads the record directly. Every field has a public getter
 * except id, which can only be set. All public accessors delegate to the realmGet$/realmSet$
 * overrides, so a managed proxy can redirect them.
 */
package com.calvobex.findword.realm.model;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_calvobex_findword_realm_model_WordProgressRecordRealmProxyInterface;

/**
 * Realm model for a menu item's progress. The status int is interpreted by WordProgressMapper,
 * where unknown values mean DISABLED.
 */
public class WordProgressRecord extends RealmObject implements com_calvobex_findword_realm_model_WordProgressRecordRealmProxyInterface {
    private int id;
    private int menuNumber;
    private int progress;
    private String name;
    /**
     * Holds the raw int that the mapper compares with MenuItemStatus values. setMenuStatus stores
     * any number without validation.
     */
    private int menuStatus;

    public int getMenuNumber() {
        return realmGet$menuNumber();
    }

    public void setId(int value) {
        realmSet$id(value);
    }

    public int getProgress() {
        return realmGet$progress();
    }

    public void setMenuNumber(int value) {
        realmSet$menuNumber(value);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setProgress(int value) {
        realmSet$progress(value);
    }

    public int getMenuStatus() {
        return realmGet$menuStatus();
    }

    public void setMenuStatus(int value) {
        realmSet$menuStatus(value);
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public int realmGet$menuNumber() {
        return this.menuNumber;
    }

    @Override
    public void realmSet$menuNumber(int value) {
        this.menuNumber = value;
    }

    @Override
    public int realmGet$progress() {
        return this.progress;
    }

    @Override
    public void realmSet$progress(int value) {
        this.progress = value;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$menuStatus(int value) {
        this.menuStatus = value;
    }

    @Override
    public int realmGet$menuStatus() {
        return this.menuStatus;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    /**
     * Rejects null before storing, whereas realmSet$name accepts null, so only this setter keeps
     * the name non-null.
     */
    public void setName(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        realmSet$name(value);
    }

    /**
     * Defaults are written after the proxy hook. The progress starts at 1 and the name at an empty
     * string, so neither is ever null or 0 on a new object.
     */
    public WordProgressRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Calls the overridable realmSet$ methods instead of assigning the fields, so that on a
        // proxy subclass Java dispatch routes the defaults to the proxy's overrides as well.
        this.realmSet$progress(1);
        this.realmSet$name("");
    }
}
