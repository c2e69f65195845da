package com.calvobex.findword.realm.mapping.progress;

import a.a.b_2;

/**
 * Singleton factory for WordProgressMapper. The mapper is stateless, so a new one per call is
 * harmless.
 */
public final class WordProgressMapperProvider implements b_2<WordProgressMapper> {
    private static final WordProgressMapperProvider instance = new WordProgressMapperProvider();

    public static WordProgressMapperProvider getInstance() {

        return instance;
    }

    @Override
    public WordProgressMapper b() {
        return create();
    }

    public WordProgressMapper create() {
        return new WordProgressMapper();
    }
}
