package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.core.data.repository.words.secondary.SecondaryWordRepository;
import com.calvobex.findword.core.domain.usecase.SecondaryLevelUseCase;
import com.calvobex.findword.core.local.Settings;
import com.calvobex.findword.core.local.Storage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a SecondaryLevelUseCase through LevelUseCaseModule; its words come from the
 * SecondaryWordRepository, so it must not be wired to a primary word provider.
 */
public final class ProvideSecondaryLevelUseCaseFactory
    implements Factory<SecondaryLevelUseCase> {
  private final LevelUseCaseModule module;

  private final Provider<SecondaryWordRepository> wordProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Storage> storageProvider;

  public ProvideSecondaryLevelUseCaseFactory(LevelUseCaseModule module,
      Provider<SecondaryWordRepository> wordProvider,
      Provider<Settings> settingsProvider,
      Provider<Storage> storageProvider) {
    this.module = module;
    this.wordProvider = wordProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Nothing is cached, so each call goes back to the module and may hand out a new
   * SecondaryLevelUseCase.
   */
  @Override public SecondaryLevelUseCase get() {
    return provideSecondaryLevelUseCase();
  }

  public static ProvideSecondaryLevelUseCaseFactory create(LevelUseCaseModule module,
      Provider<SecondaryWordRepository> wordProvider,
      Provider<Settings> settingsProvider,
      Provider<Storage> storageProvider) {
    return new ProvideSecondaryLevelUseCaseFactory(module, wordProvider, settingsProvider, storageProvider);
  }

  /**
   * The providers are resolved on each call, in the order words, settings, storage. A null from
   * provideSecondaryLevelUseCase fails here with a NullPointerException.
   */
  public SecondaryLevelUseCase provideSecondaryLevelUseCase() {
    return Preconditions.checkNotNull(
        module.provideSecondaryLevelUseCase(wordProvider.get(), settingsProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
