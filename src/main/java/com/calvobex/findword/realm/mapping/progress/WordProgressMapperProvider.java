/*
 * Dagger factory for WordProgressMapper. One shared provider instance is handed out, and its get()
 * builds a new mapper on every call instead of reusing one.
 */
package com.calvobex.findword.realm.mapping.progress;

import dagger.internal.Factory;

public final class WordProgressMapperProvider implements Factory<WordProgressMapper> {
    private static final WordProgressMapperProvider instance = new WordProgressMapperProvider();

    public static WordProgressMapperProvider getInstance() {

        return instance;
    }

    @Override
    public WordProgressMapper get() {
        return create();
    }

    public WordProgressMapper create() {
        return new WordProgressMapper();
    }
}
