/*
 * Dagger factory for WordEntityMapper. One shared provider instance is handed out, and its get()
 * builds a new mapper on every call instead of reusing one.
 */
package com.calvobex.findword.realm.mapping.entity;

import dagger.internal.Factory;

public final class WordEntityMapperProvider implements Factory<WordEntityMapper> {
    private static final WordEntityMapperProvider instance = new WordEntityMapperProvider();

    public static WordEntityMapperProvider getInstance() {

        return instance;
    }

    @Override
    public WordEntityMapper get() {
        return create();
    }

    public WordEntityMapper create() {
        return new WordEntityMapper();
    }
}
