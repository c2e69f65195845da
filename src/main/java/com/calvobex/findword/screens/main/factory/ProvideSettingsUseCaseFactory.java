package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.core.data.repository.words.primary.PrimaryWordRepository;
import com.calvobex.findword.core.domain.usecase.SettingsUseCase;
import com.calvobex.findword.core.local.Settings;
import com.calvobex.findword.core.local.Storage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a SettingsUseCase through LevelUseCaseModule from the primary word repository, settings
 * and storage.
 */
public final class ProvideSettingsUseCaseFactory
    implements Factory<SettingsUseCase> {
  private final LevelUseCaseModule module;

  private final Provider<PrimaryWordRepository> wordProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Storage> storageProvider;

  public ProvideSettingsUseCaseFactory(LevelUseCaseModule module,
      Provider<PrimaryWordRepository> wordProvider,
      Provider<Settings> settingsProvider,
      Provider<Storage> storageProvider) {
    this.module = module;
    this.wordProvider = wordProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Nothing is cached, so each call goes back to the module and may hand out a new
   * SettingsUseCase.
   */
  @Override public SettingsUseCase get() {
    return provideSettingsUseCase();
  }

  public static ProvideSettingsUseCaseFactory create(LevelUseCaseModule module,
      Provider<PrimaryWordRepository> wordProvider,
      Provider<Settings> settingsProvider,
      Provider<Storage> storageProvider) {
    return new ProvideSettingsUseCaseFactory(module, wordProvider, settingsProvider, storageProvider);
  }

  /**
   * The providers are resolved on each call, in the order words, settings, storage. A null from
   * provideSettingsUseCase is turned into a NullPointerException rather than passed to the caller.
   */
  public SettingsUseCase provideSettingsUseCase() {
    return Preconditions.checkNotNull(
        module.provideSettingsUseCase(wordProvider.get(), settingsProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
