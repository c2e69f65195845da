package com.calvobex.findword.di;

import com.calvobex.findword.realm.mapping.entity.WordEntityMapper;

/**
 * Supplies a RealmGameRepository built from the injected mapper provider on each request.
 */
public final class MenuRepositoryFactory implements dagger.internal.Factory<RealmGameRepository> {

  private final javax.inject.Provider<WordEntityMapper> mapperProvider;

  public MenuRepositoryFactory(javax.inject.Provider<WordEntityMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static MenuRepositoryFactory create(javax.inject.Provider<WordEntityMapper> mapKeyProvider) {
    return new MenuRepositoryFactory(mapKeyProvider);
  }

  public RealmGameRepository createMenuRepository() {
    // Asks the provider for a mapper on every call, so each repository may get a new instance.
    return new RealmGameRepository(mapperProvider.get());
  }

  @Override
  public RealmGameRepository get() {
    return createMenuRepository();
  }
}
