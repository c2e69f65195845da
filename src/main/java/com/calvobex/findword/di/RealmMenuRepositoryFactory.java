package com.calvobex.findword.di;

import dagger.internal.Factory;

import com.calvobex.findword.realm.mapping.progress.WordProgressMapper;

/**
 * Dagger-style factory: every get() call builds a new RealmMenuRepository around a mapper taken from
 * the injected provider at that moment.
 */
public final class RealmMenuRepositoryFactory implements Factory<RealmMenuRepository> {
    private final javax.inject.Provider<WordProgressMapper> mapperProvider;
    
    /**
     * Only stores the provider; no mapper exists until the first get().
     */
    public RealmMenuRepositoryFactory(javax.inject.Provider<WordProgressMapper> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }
    
    /**
     * Nothing is cached here, so every call returns a new repository.
     */
    @Override
    public RealmMenuRepository get() {
        return newRealmMenuRepository();
    }
    
    public static RealmMenuRepositoryFactory create(javax.inject.Provider<WordProgressMapper> mapperProvider) {
        return new RealmMenuRepositoryFactory(mapperProvider);
    }
    
    public RealmMenuRepository newRealmMenuRepository() {
        // The mapper provider is queried on each call, so a scoped provider shares a mapper and an
        // unscoped one creates a fresh one.
        return new RealmMenuRepository(mapperProvider.get());
    }
}
