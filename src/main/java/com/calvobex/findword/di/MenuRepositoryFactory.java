package com.calvobex.findword.di;

import com.calvobex.findword.realm.mapping.entity.WordEntityMapper;

/**
 * Supplies a RealmGameRepository built from the injected mapper provider on each request.
 */
public final class MenuRepositoryFactory implements a.a.b_2<RealmGameRepository> {

  private final javax.a.a_2<WordEntityMapper> mapperProvider;

  public MenuRepositoryFactory(javax.a.a_2<WordEntityMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static MenuRepositoryFactory create(javax.a.a_2<WordEntityMapper> mapKeyProvider) {
    return new MenuRepositoryFactory(mapKeyProvider);
  }

  public RealmGameRepository createMenuRepository() {
    // Asks the provider for a mapper on every call, so each repository may get a new instance.
    return new RealmGameRepository(mapperProvider.b());
  }

  @Override
  public RealmGameRepository b() {
    return createMenuRepository();
  }
}
