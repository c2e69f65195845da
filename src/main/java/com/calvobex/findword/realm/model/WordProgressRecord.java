package com.calvobex.findword.realm.model;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.n;

/**
 * Realm model for a word's menu progress. The state int is interpreted by WordProgressMapper,
 * where unknown values mean DISABLED.
 */
public class WordProgressRecord extends RealmObject implements n {
    private int wordIndex;
    private int wordId;
    private int length;
    private String word;
    private int state;

    public int getWordId() {
        return f();
    }

    public void setId(int value) {
        e(value);
    }

    public int getLength() {
        return g();
    }

    public void setMenuNumber(int value) {
        f(value);
    }

    public String getWord() {
        return h();
    }

    public void setLength(int value) {
        g(value);
    }

    public int getState() {
        return i();
    }

    public void setMenuStatus(int value) {
        h(value);
    }

    @Override
    public int e() {
        return this.wordIndex;
    }

    @Override
    public void e(int value) {
        this.wordIndex = value;
    }

    @Override
    public int f() {
        return this.wordId;
    }

    @Override
    public void f(int value) {
        this.wordId = value;
    }

    @Override
    public int g() {
        return this.length;
    }

    @Override
    public void g(int value) {
        this.length = value;
    }

    @Override
    public String h() {
        return this.word;
    }

    /**
     * h(int) writes state while h() reads word. The setter and getter letters refer to different
     * fields.
     */
    @Override
    public void h(int value) {
        this.state = value;
    }

    @Override
    public int i() {
        return this.state;
    }

    @Override
    public void b(String word) {
        this.word = word;
    }

    public void setName(String word) {
        Intrinsics.checkParameterIsNotNull(word, "<set-?>");
        b(word);
    }

    /**
     * Defaults are written after the proxy hook. The length starts at 1 and the word at an empty
     * string, so neither is ever null or 0 on a new object.
     */
    public WordProgressRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.g(1);
        this.b("");
    }
}
