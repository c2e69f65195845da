package com.calvobex.findword.realm.model;

import b.e.b.i;

import io.realm.ab;
import io.realm.internal.m;
import io.realm.n;

/**
 * Realm model for a word's menu progress. The state int is interpreted by WordProgressMapper,
 * where unknown values mean DISABLED.
 */
public class WordProgressRecord extends ab implements n {
    private int wordIndex;
    private int wordId;
    private int length;
    private String word;
    private int state;

    public int getWordId() {
        return f();
    }

    public void setWordIndex(int value) {
        updateWordIndex(value);
    }

    public int getLength() {
        return g();
    }

    public void setWordId(int value) {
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

    public void setState(int value) {
        h(value);
    }

    @Override
    public int e() {
        return this.wordIndex;
    }

    /**
     * This sets the field directly rather than through a proxy override.
     */
    public void updateWordIndex(int value) {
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

    public void setWord(String word) {
        i.b(word, "<set-?>");
        b(word);
    }

    /**
     * Defaults are written after the proxy hook. The length starts at 1 and the word at an empty
     * string, so neither is ever null or 0 on a new object.
     */
    public WordProgressRecord() {
        if (this instanceof m) {
            ((m) this).s();
        }
        this.g(1);
        this.b("");
    }
}
