package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.core.data.repository.words.primary.PrimaryWordRepository;
import com.calvobex.findword.core.domain.usecase.BoardUseCase;
import com.calvobex.findword.core.local.Settings;
import com.calvobex.findword.core.local.Storage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a BoardUseCase through LevelUseCaseModule from the primary word repository, settings and
 * storage.
 */
public final class ProvideBoardUseCaseFactory
    implements Factory<BoardUseCase> {
  private final LevelUseCaseModule module;

  private final Provider<PrimaryWordRepository> wordProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Storage> storageProvider;

  public ProvideBoardUseCaseFactory(LevelUseCaseModule module,
      Provider<PrimaryWordRepository> wordProvider,
      Provider<Settings> settingsProvider,
      Provider<Storage> storageProvider) {
    this.module = module;
    this.wordProvider = wordProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Nothing is cached, so each call goes back to the module and may hand out a new BoardUseCase.
   */
  @Override public BoardUseCase get() {
    return provideBoardUseCase();
  }

  public static ProvideBoardUseCaseFactory create(LevelUseCaseModule module,
      Provider<PrimaryWordRepository> wordProvider,
      Provider<Settings> settingsProvider,
      Provider<Storage> storageProvider) {
    return new ProvideBoardUseCaseFactory(module, wordProvider, settingsProvider, storageProvider);
  }

  /**
   * The providers are resolved on each call, in the order words, settings, storage. A null from
   * provideBoardUseCase fails here with a NullPointerException.
   */
  public BoardUseCase provideBoardUseCase() {
    return Preconditions.checkNotNull(
        module.provideBoardUseCase(wordProvider.get(), settingsProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
