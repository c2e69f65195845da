package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.domain.usecase.IncreaseScore;
import com.calvobex.findword.thread.ThreadExecutor;
import com.calvobex.findword.thread.PostExecutionThread;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an IncreaseScore through LevelUseCaseModule from the level data repository and the two threads.
 */
public final class ProvideIncreaseScoreUseCaseFactory
    implements Factory<IncreaseScore> {
  /**
   * Held for the lifetime of the factory; every provideIncreaseScoreUseCase call goes through this
   * one module.
   */
  private final LevelUseCaseModule module;

  /**
   * A provider rather than an instance, so the repository is looked up on each call and its own
   * scope decides whether calls share one.
   */
  private final Provider<LevelDataRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Arguments are stored unchecked; a null module or provider shows up only as an exception from
   * provideIncreaseScoreUseCase.
   */
  public ProvideIncreaseScoreUseCaseFactory(LevelUseCaseModule module,
      Provider<LevelDataRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Nothing is cached, so each call goes back to the module and may hand out a new IncreaseScore.
   */
  @Override public IncreaseScore get() {
    return provideIncreaseScoreUseCase();
  }

  /**
   * Same as the constructor. Nothing is resolved, so building the factory never touches the
   * repository or the threads.
   */
  public static ProvideIncreaseScoreUseCaseFactory create(LevelUseCaseModule module,
      Provider<LevelDataRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProvideIncreaseScoreUseCaseFactory(module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The providers are resolved on each call, in the order repository, executor, thread. A null from
   * provideIncreaseScoreUseCase fails here with a NullPointerException.
   */
  public IncreaseScore provideIncreaseScoreUseCase() {
    return Preconditions.checkNotNull(
        module.provideIncreaseScoreUseCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
