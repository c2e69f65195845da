package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.core.data.repository.words.secondary.SecondaryWordRepository;
import com.calvobex.findword.core.domain.usecase.SecondaryGameUseCase;
import com.calvobex.findword.core.local.Settings;
import com.calvobex.findword.core.local.Storage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a SecondaryGameUseCase through LevelUseCaseModule; its words come from the
 * SecondaryWordRepository, so it must not be wired to a primary word provider.
 */
public final class ProvideSecondaryGameUseCaseFactory
    implements Factory<SecondaryGameUseCase> {
  private final LevelUseCaseModule module;

  private final Provider<SecondaryWordRepository> wordProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Storage> storageProvider;

  public ProvideSecondaryGameUseCaseFactory(LevelUseCaseModule module,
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
   * SecondaryGameUseCase.
   */
  @Override public SecondaryGameUseCase get() {
    return provideSecondaryGameUseCase();
  }

  public static ProvideSecondaryGameUseCaseFactory create(LevelUseCaseModule module,
      Provider<SecondaryWordRepository> wordProvider,
      Provider<Settings> settingsProvider,
      Provider<Storage> storageProvider) {
    return new ProvideSecondaryGameUseCaseFactory(module, wordProvider, settingsProvider, storageProvider);
  }

  /**
   * The providers are resolved on each call, in the order words, settings, storage. A null from
   * provideSecondaryGameUseCase fails here with a NullPointerException.
   */
  public SecondaryGameUseCase provideSecondaryGameUseCase() {
    return Preconditions.checkNotNull(
        module.provideSecondaryGameUseCase(wordProvider.get(), settingsProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
