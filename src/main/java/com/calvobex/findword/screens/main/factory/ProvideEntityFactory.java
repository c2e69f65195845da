package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.core.data.repository.words.secondary.SecondaryWordRepository;
import com.calvobex.findword.core.domain.usecase.SecondaryHintUseCase;
import com.calvobex.findword.core.local.Settings;
import com.calvobex.findword.core.local.Storage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a SecondaryHintUseCase through LevelUseCaseModule; unlike most of the factories here, it
 * draws words from the SecondaryWordRepository, not the primary one.
 */
public final class ProvideEntityFactory
    implements Factory<SecondaryHintUseCase> {
  private final LevelUseCaseModule module;

  private final Provider<SecondaryWordRepository> wordProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Storage> storageProvider;

  public ProvideEntityFactory(LevelUseCaseModule module,
      Provider<SecondaryWordRepository> wordProvider,
      Provider<Settings> settingsProvider,
      Provider<Storage> storageProvider) {
    this.module = module;
    this.wordProvider = wordProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Calls the module on every request with no caching, so each get returns whatever
   * provideSecondaryHintUseCase gives back, possibly a new instance every time.
   */
  @Override public SecondaryHintUseCase get() {
    return provideEntity();
  }

  public static ProvideEntityFactory create(LevelUseCaseModule module,
      Provider<SecondaryWordRepository> wordProvider,
      Provider<Settings> settingsProvider,
      Provider<Storage> storageProvider) {
    return new ProvideEntityFactory(module, wordProvider, settingsProvider, storageProvider);
  }

  /**
   * The three providers are resolved in a fixed order (words, settings, storage) just before the
   * module call. A null from the module fails here with a NullPointerException.
   */
  public SecondaryHintUseCase provideEntity() {
    return Preconditions.checkNotNull(
        module.provideSecondaryHintUseCase(wordProvider.get(), settingsProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
