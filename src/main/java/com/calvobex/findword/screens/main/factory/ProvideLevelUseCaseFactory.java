package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.domain.usecase.GetLevelData;
import com.calvobex.findword.thread.ThreadExecutor2;
import com.calvobex.findword.thread.PostExecutionThread;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a LevelUseCase through LevelUseCaseModule from the primary word repository, settings and
 * storage.
 */
public final class ProvideLevelUseCaseFactory
    implements Factory<GetLevelData> {
  private final LevelUseCaseModule module;

  private final Provider<LevelDataRepository> wordProvider;

  private final Provider<ThreadExecutor2> settingsProvider;

  private final Provider<PostExecutionThread> storageProvider;

  public ProvideLevelUseCaseFactory(LevelUseCaseModule module,
      Provider<LevelDataRepository> wordProvider,
      Provider<ThreadExecutor2> settingsProvider,
      Provider<PostExecutionThread> storageProvider) {
    this.module = module;
    this.wordProvider = wordProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Nothing is cached, so each call goes back to the module and may hand out a new LevelUseCase.
   */
  @Override public GetLevelData get() {
    return provideLevelUseCase();
  }

  public static ProvideLevelUseCaseFactory create(LevelUseCaseModule module,
      Provider<LevelDataRepository> wordProvider,
      Provider<ThreadExecutor2> settingsProvider,
      Provider<PostExecutionThread> storageProvider) {
    return new ProvideLevelUseCaseFactory(module, wordProvider, settingsProvider, storageProvider);
  }

  /**
   * The providers are resolved on each call, in the order words, settings, storage. A null from
   * provideLevelUseCase fails here with a NullPointerException.
   */
  public GetLevelData provideLevelUseCase() {
    return Preconditions.checkNotNull(
        module.provideLevelUseCase(wordProvider.get(), settingsProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
