package com.calvobex.findword.realm.mapping.entity;

import a.a.b_2;

/**
 * Singleton factory with no inputs. Each request still returns a new, stateless mapper.
 */
public final class WordEntityMapperProvider implements b_2<WordEntityMapper> {
    private static final WordEntityMapperProvider instance = new WordEntityMapperProvider();

    public static WordEntityMapperProvider getInstance() {

        return instance;
    }

    @Override
    public WordEntityMapper b() {
        return create();
    }

    /**
     * The mapper holds no state, so sharing or recreating instances is equivalent.
     */
    public WordEntityMapper create() {
        return new WordEntityMapper();
    }
}
