package com.calvobex.findword.di;

import a.a.b_2;

import com.calvobex.findword.realm.mapping.progress.WordProgressMapper;

/**
 * Dagger-style factory: every b() call builds a new RealmMenuRepository around a mapper taken from
 * the injected provider at that moment.
 */
public final class PageCacheProvider implements b_2<RealmMenuRepository> {
    private final javax.a.a_2<WordProgressMapper> realmProvider;
    
    public PageCacheProvider(javax.a.a_2<WordProgressMapper> realmProvider) {
        this.realmProvider = realmProvider;
    }
    
    @Override
    public RealmMenuRepository b() {
        return newPageCache();
    }
    
    public static PageCacheProvider create(javax.a.a_2<WordProgressMapper> realmProvider) {
        return new PageCacheProvider(realmProvider);
    }
    
    public RealmMenuRepository newPageCache() {
        // The mapper provider is queried on each call, so a scoped provider shares a mapper and an
        // unscoped one creates a fresh one.
        return new RealmMenuRepository(realmProvider.b());
    }
}
