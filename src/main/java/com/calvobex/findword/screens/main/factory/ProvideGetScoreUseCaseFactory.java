/*
 * Produces GetScore objects for injection by handing the level data repository, the thread
 * executor and the post-execution thread to LevelUseCaseModule. get() and provideGetScoreUseCase
 * do the same work, with get() simply calling the latter. Providers are stored at construction and
 * resolved only when an instance is requested, and no instance is remembered between requests.
 */
package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.domain.usecase.GetScore;
import com.calvobex.findword.thread.ThreadExecutor;
import com.calvobex.findword.thread.PostExecutionThread;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a GetScore through LevelUseCaseModule from the level data repository and the two threads.
 */
public final class ProvideGetScoreUseCaseFactory
    implements Factory<GetScore> {
  private final LevelUseCaseModule module;

  private final Provider<LevelDataRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProvideGetScoreUseCaseFactory(LevelUseCaseModule module,
      Provider<LevelDataRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * The module is consulted again on every call, so callers should not assume two requests share
   * one GetScore unless the module itself returns the same object.
   */
  @Override public GetScore get() {
    return provideGetScoreUseCase();
  }

  /**
   * Equivalent to calling the constructor. It exists so callers can build the factory through a
   * static method with identical arguments.
   */
  public static ProvideGetScoreUseCaseFactory create(LevelUseCaseModule module,
      Provider<LevelDataRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProvideGetScoreUseCaseFactory(module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The providers are resolved on each call, in the order repository, executor, thread. A null from
   * provideGetScoreUseCase fails here with a NullPointerException.
   */
  public GetScore provideGetScoreUseCase() {
    return Preconditions.checkNotNull(
        module.provideGetScoreUseCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
