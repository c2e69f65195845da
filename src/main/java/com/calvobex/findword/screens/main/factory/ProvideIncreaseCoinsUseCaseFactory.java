package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.domain.usecase.IncreaseCoins;
import com.calvobex.findword.thread.ThreadExecutor;
import com.calvobex.findword.thread.PostExecutionThread;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an IncreaseCoins through LevelUseCaseModule from the level data repository and the two threads.
 */
public final class ProvideIncreaseCoinsUseCaseFactory
    implements Factory<IncreaseCoins> {
  /**
   * Held for the lifetime of the factory; every provideIncreaseCoinsUseCase call goes through this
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
   * provideIncreaseCoinsUseCase.
   */
  public ProvideIncreaseCoinsUseCaseFactory(LevelUseCaseModule module,
      Provider<LevelDataRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Nothing is cached, so each call goes back to the module and may hand out a new
   * SettingsUseCase.
   */
  @Override public IncreaseCoins get() {
    return provideIncreaseCoinsUseCase();
  }

  /**
   * Same as the constructor. Nothing is resolved, so building the factory never touches the
   * repository or the threads.
   */
  public static ProvideIncreaseCoinsUseCaseFactory create(LevelUseCaseModule module,
      Provider<LevelDataRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProvideIncreaseCoinsUseCaseFactory(module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The providers are resolved on each call, in the order repository, executor, thread. A null from
   * provideIncreaseCoinsUseCase is turned into a NullPointerException rather than passed to the caller.
   */
  public IncreaseCoins provideIncreaseCoinsUseCase() {
    return Preconditions.checkNotNull(
        module.provideIncreaseCoinsUseCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
