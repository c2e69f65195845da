package com.calvobex.findword.di;

import dagger.internal.Factory;

import com.calvobex.findword.realm.mapping.progress.WordProgressMapper;

/**
 * Dagger-style factory: every b() call builds a new RealmMenuRepository around a mapper taken from
 * the injected provider at that moment.
 */
public final class PageCacheProvider implements Factory<RealmMenuRepository> {
    private final javax.inject.Provider<WordProgressMapper> realmProvider;
    
    public PageCacheProvider(javax.inject.Provider<WordProgressMapper> realmProvider) {
        this.realmProvider = realmProvider;
    }
    
    @Override
    public RealmMenuRepository get() {
        return newPageCache();
    }
    
    public static PageCacheProvider create(javax.inject.Provider<WordProgressMapper> realmProvider) {
        return new PageCacheProvider(realmProvider);
    }
    
    public RealmMenuRepository newPageCache() {
        // The mapper provider is queried on each call, so a scoped provider shares a mapper and an
        // unscoped one creates a fresh one.
        return new RealmMenuRepository(realmProvider.get());
    }
}
