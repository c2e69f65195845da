package com.calvobex.findword.realm.model;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for one grid cell and its word placement. Public getters and setters go through the
 * io.realm.c accessor overrides so that a managed proxy subclass can redirect the reads and writes
 * to the database.
 */
public class WordRecord extends RealmObject implements io.realm.c {
    private String letter;
    private int rowIndex;
    private int columnIndex;
    private int position;

    private int startRow;
    private int startColumn;
    private int endRow;
    private int endColumn;
    private int direction;
    private int length;
    private int solved;

    /**
     * Callers must use these accessors rather than the fields. On a managed proxy the fields are
     * not populated.
     */
    public int getColumnIndex() {
        return i();
    }

    public void setId(int value) {
        k(value);
    }

    public int getStartColumn() {
        return l();
    }

    public void setColumnIndex(int value) {
        l(value);
    }

    public String getLetter() {
        return m();
    }

    public void setPosition(int value) {
        m(value);
    }

    public int getEndRow() {
        return n();
    }

    public void setStartRow(int value) {
        n(value);
    }

    public int getEndColumn() {
        return o();
    }

    public void setStartColumn(int value) {
        o(value);
    }

    public int getDirection() {
        return p();
    }

    public void setEndRow(int value) {
        p(value);
    }

    public int getLength() {
        return q();
    }

    public void setEndColumn(int value) {
        q(value);
    }

    public void setDirection(int value) {
        r(value);
    }

    public void setLength(int value) {
        s(value);
    }

    public void setSolved(int value) {
        t(value);
    }

    /**
     * The single-letter overrides below implement the Realm proxy interface. Their names do not
     * follow field order, so check which field each one touches before editing. For example, n()
     * reads endRow but n(int) writes startRow.
     */
    @Override
    public int h() {
        return this.rowIndex;
    }

    @Override
    public int i() {
        return this.columnIndex;
    }

    @Override
    public int j() {
        return this.position;
    }

    @Override
    public int k() {
        return this.startRow;
    }

    @Override
    public void k(int value) {
        this.rowIndex = value;
    }

    @Override
    public int l() {
        return this.startColumn;
    }

    @Override
    public void l(int value) {
        this.columnIndex = value;
    }

    @Override
    public String m() {
        return this.letter;
    }

    @Override
    public void m(int value) {
        this.position = value;
    }

    @Override
    public int n() {
        return this.endRow;
    }

    @Override
    public void n(int value) {
        this.startRow = value;
    }

    @Override
    public int o() {
        return this.endColumn;
    }

    @Override
    public void o(int value) {
        this.startColumn = value;
    }

    @Override
    public int p() {
        return this.direction;
    }

    @Override
    public void p(int value) {
        this.endRow = value;
    }

    @Override
    public int q() {
        return this.length;
    }

    @Override
    public void q(int value) {
        this.endColumn = value;
    }

    @Override
    public int r() {
        return this.solved;
    }

    @Override
    public void r(int value) {
        this.direction = value;
    }

    @Override
    public void s(int value) {
        this.length = value;
    }

    @Override
    public void t(int value) {
        this.solved = value;
    }

    public void setLetter(String letter) {
        Intrinsics.checkParameterIsNotNull(letter, "<set-?>");
        b(letter);
    }

    /**
     * The proxy hook runs first so that a managed object is set up before defaults are written
     * through the accessor.
     */
    public WordRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The letter defaults to an empty string, never null. Callers must set a real letter
        // before mapping, because the mapper reads charAt(0).
        this.b("");
    }

    @Override
    public void b(String letter) {
        this.letter = letter;
    }
}
