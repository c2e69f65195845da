package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.core.data.repository.words.primary.PrimaryWordRepository;
import com.calvobex.findword.core.domain.usecase.HintUseCase;
import com.calvobex.findword.core.local.Settings;
import com.calvobex.findword.core.local.Storage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a HintUseCase through LevelUseCaseModule from the primary word repository, settings and
 * storage.
 */
public final class ProvideHintUseCaseFactory
    implements Factory<HintUseCase> {
  private final LevelUseCaseModule module;

  private final Provider<PrimaryWordRepository> wordProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Storage> storageProvider;

  public ProvideHintUseCaseFactory(LevelUseCaseModule module,
      Provider<PrimaryWordRepository> wordProvider,
      Provider<Settings> settingsProvider,
      Provider<Storage> storageProvider) {
    this.module = module;
    this.wordProvider = wordProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Nothing is cached, so each call goes back to the module and may hand out a new HintUseCase.
   */
  @Override public HintUseCase get() {
    return provideHintUseCase();
  }

  public static ProvideHintUseCaseFactory create(LevelUseCaseModule module,
      Provider<PrimaryWordRepository> wordProvider,
      Provider<Settings> settingsProvider,
      Provider<Storage> storageProvider) {
    return new ProvideHintUseCaseFactory(module, wordProvider, settingsProvider, storageProvider);
  }

  /**
   * The providers are resolved on each call, in the order words, settings, storage. A null from
   * provideHintUseCase fails here with a NullPointerException.
   */
  public HintUseCase provideHintUseCase() {
    return Preconditions.checkNotNull(
        module.provideHintUseCase(wordProvider.get(), settingsProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
