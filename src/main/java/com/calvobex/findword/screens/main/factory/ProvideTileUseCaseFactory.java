package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.core.data.repository.words.primary.PrimaryWordRepository;
import com.calvobex.findword.core.domain.usecase.TileUseCase;
import com.calvobex.findword.core.local.Settings;
import com.calvobex.findword.core.local.Storage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a TileUseCase through LevelUseCaseModule from the primary word repository, settings and
 * storage.
 */
public final class ProvideTileUseCaseFactory
    implements Factory<TileUseCase> {
  private final LevelUseCaseModule module;

  private final Provider<PrimaryWordRepository> wordProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Storage> storageProvider;

  public ProvideTileUseCaseFactory(LevelUseCaseModule module,
      Provider<PrimaryWordRepository> wordProvider,
      Provider<Settings> settingsProvider,
      Provider<Storage> storageProvider) {
    this.module = module;
    this.wordProvider = wordProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Nothing is cached, so each call goes back to the module and may hand out a new TileUseCase.
   */
  @Override public TileUseCase get() {
    return provideTileUseCase();
  }

  public static ProvideTileUseCaseFactory create(LevelUseCaseModule module,
      Provider<PrimaryWordRepository> wordProvider,
      Provider<Settings> settingsProvider,
      Provider<Storage> storageProvider) {
    return new ProvideTileUseCaseFactory(module, wordProvider, settingsProvider, storageProvider);
  }

  /**
   * The providers are resolved on each call, in the order words, settings, storage. A null from
   * provideTileUseCase fails here with a NullPointerException.
   */
  public TileUseCase provideTileUseCase() {
    return Preconditions.checkNotNull(
        module.provideTileUseCase(wordProvider.get(), settingsProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
