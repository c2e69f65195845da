package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.domain.usecase.SaveWordStatus;
import com.calvobex.findword.thread.ThreadExecutor2;
import com.calvobex.findword.thread.PostExecutionThread;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a BoardUseCase through LevelUseCaseModule from the primary word repository, settings and
 * storage.
 */
public final class ProvideBoardUseCaseFactory
    implements Factory<SaveWordStatus> {
  private final LevelUseCaseModule module;

  private final Provider<LevelDataRepository> wordProvider;

  private final Provider<ThreadExecutor2> settingsProvider;

  private final Provider<PostExecutionThread> storageProvider;

  public ProvideBoardUseCaseFactory(LevelUseCaseModule module,
      Provider<LevelDataRepository> wordProvider,
      Provider<ThreadExecutor2> settingsProvider,
      Provider<PostExecutionThread> storageProvider) {
    this.module = module;
    this.wordProvider = wordProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Nothing is cached, so each call goes back to the module and may hand out a new BoardUseCase.
   */
  @Override public SaveWordStatus get() {
    return provideBoardUseCase();
  }

  public static ProvideBoardUseCaseFactory create(LevelUseCaseModule module,
      Provider<LevelDataRepository> wordProvider,
      Provider<ThreadExecutor2> settingsProvider,
      Provider<PostExecutionThread> storageProvider) {
    return new ProvideBoardUseCaseFactory(module, wordProvider, settingsProvider, storageProvider);
  }

  /**
   * The providers are resolved on each call, in the order words, settings, storage. A null from
   * provideBoardUseCase fails here with a NullPointerException.
   */
  public SaveWordStatus provideBoardUseCase() {
    return Preconditions.checkNotNull(
        module.provideBoardUseCase(wordProvider.get(), settingsProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
