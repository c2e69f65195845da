/*
 * Dagger factory that shares one static factory instance but hands out a fresh UiThread on each
 * get call.
 */
package com.calvobex.findword.thread;

import dagger.internal.Factory;

public final class UiThreadFactory implements Factory<UiThread> {

    private static final UiThreadFactory instance = new UiThreadFactory();

    public static UiThreadFactory create() {
        return instance;
    }

    @Override
    public UiThread get() {
        return new UiThread();
    }
}
