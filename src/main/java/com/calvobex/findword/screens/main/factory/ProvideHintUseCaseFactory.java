package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.domain.usecase.GetMaxLevel;
import com.calvobex.findword.thread.ThreadExecutor2;
import com.calvobex.findword.thread.PostExecutionThread;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a HintUseCase through LevelUseCaseModule from the primary word repository, settings and
 * storage.
 */
public final class ProvideHintUseCaseFactory
    implements Factory<GetMaxLevel> {
  private final LevelUseCaseModule module;

  private final Provider<LevelDataRepository> wordProvider;

  private final Provider<ThreadExecutor2> settingsProvider;

  private final Provider<PostExecutionThread> storageProvider;

  public ProvideHintUseCaseFactory(LevelUseCaseModule module,
      Provider<LevelDataRepository> wordProvider,
      Provider<ThreadExecutor2> settingsProvider,
      Provider<PostExecutionThread> storageProvider) {
    this.module = module;
    this.wordProvider = wordProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Nothing is cached, so each call goes back to the module and may hand out a new HintUseCase.
   */
  @Override public GetMaxLevel get() {
    return provideHintUseCase();
  }

  public static ProvideHintUseCaseFactory create(LevelUseCaseModule module,
      Provider<LevelDataRepository> wordProvider,
      Provider<ThreadExecutor2> settingsProvider,
      Provider<PostExecutionThread> storageProvider) {
    return new ProvideHintUseCaseFactory(module, wordProvider, settingsProvider, storageProvider);
  }

  /**
   * The providers are resolved on each call, in the order words, settings, storage. A null from
   * provideHintUseCase fails here with a NullPointerException.
   */
  public GetMaxLevel provideHintUseCase() {
    return Preconditions.checkNotNull(
        module.provideHintUseCase(wordProvider.get(), settingsProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
