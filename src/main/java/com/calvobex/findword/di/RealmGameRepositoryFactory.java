/*
 * A Dagger factory that builds a new RealmGameRepository on each get(). It passes in the
 * WordEntityMapper the provider returns at that moment and caches no repository itself.
 */
package com.calvobex.findword.di;

import com.calvobex.findword.realm.mapping.entity.WordEntityMapper;

public final class RealmGameRepositoryFactory implements dagger.internal.Factory<RealmGameRepository> {

  private final javax.inject.Provider<WordEntityMapper> mapperProvider;

  public RealmGameRepositoryFactory(javax.inject.Provider<WordEntityMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static RealmGameRepositoryFactory create(javax.inject.Provider<WordEntityMapper> mapperProvider) {
    return new RealmGameRepositoryFactory(mapperProvider);
  }

  /**
   * create and the constructor only store the provider. The mapper is asked for here, when a
   * repository is actually built.
   */
  public RealmGameRepository createRealmGameRepository() {
    return new RealmGameRepository(mapperProvider.get());
  }

  @Override
  public RealmGameRepository get() {
    return createRealmGameRepository();
  }
}
