/*
 * Realm entity recording the rows and columns of a grid for a given menu and level number. On an
 * unmanaged object the values sit in plain fields; a proxy subclass overriding the
 * realmGet$/realmSet$ accessors redirects them to the database. Public code can set all five
 * values but read back only rows and columns, while id, menuNumber and levelNumber are readable
 * only through realmGet$.
 */
package com.calvobex.findword.realm.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_calvobex_findword_realm_model_StatsRecordRealmProxyInterface;

/**
 * Realm model for a level's grid size. All values are ints and default to 0. Every write goes
 * through an overridden accessor.
 */
public class StatsRecord extends RealmObject implements com_calvobex_findword_realm_model_StatsRecordRealmProxyInterface {
    /**
     * id, menuNumber and levelNumber tie the size to a level. Nothing in this class enforces that
     * the combination is unique.
     */
    private int id;
    private int menuNumber;
    private int levelNumber;
    private int rows;
    private int columns;

    /**
     * Returns the value through the overridable accessor, so on a managed proxy it comes from the
     * database rather than the field.
     */
    public int getRows() {
        return realmGet$rows();
    }

    public void setId(int value) {
        realmSet$id(value);
    }

    public int getColumns() {
        return realmGet$columns();
    }

    public void setMenuNumber(int value) {
        realmSet$menuNumber(value);
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    public void setLevelNumber(int value) {
        realmSet$levelNumber(value);
    }

    @Override
    public int realmGet$menuNumber() {
        return this.menuNumber;
    }

    public void setRows(int value) {
        realmSet$rows(value);
    }

    @Override
    public int realmGet$levelNumber() {
        return this.levelNumber;
    }

    public void setColumns(int value) {
        realmSet$columns(value);
    }

    @Override
    public int realmGet$rows() {
        return this.rows;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public int realmGet$columns() {
        return this.columns;
    }

    @Override
    public void realmSet$menuNumber(int value) {
        this.menuNumber = value;
    }

    @Override
    public void realmSet$levelNumber(int value) {
        this.levelNumber = value;
    }

    @Override
    public void realmSet$rows(int value) {
        this.rows = value;
    }

    @Override
    public void realmSet$columns(int value) {
        this.columns = value;
    }

    /**
     * On a Realm proxy the object context is injected before any accessor is used. A plain
     * instance skips this and relies on field defaults.
     */
    public StatsRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
}
