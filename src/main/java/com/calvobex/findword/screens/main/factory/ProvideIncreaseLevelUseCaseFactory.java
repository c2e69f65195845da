package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.domain.usecase.IncreaseLevel;
import com.calvobex.findword.thread.ThreadExecutor;
import com.calvobex.findword.thread.PostExecutionThread;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an IncreaseLevel through LevelUseCaseModule from the menu item repository and the two threads.
 */
public final class ProvideIncreaseLevelUseCaseFactory
    implements Factory<IncreaseLevel> {
  /**
   * Held for the lifetime of the factory; every provideIncreaseLevelUseCase call goes through this
   * one module.
   */
  private final LevelUseCaseModule module;

  /**
   * The menu item repository, not the level data one, unlike most use cases of this module; it is
   * looked up anew on each call.
   */
  private final Provider<MenuItemRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Arguments are stored unchecked; a null module or provider shows up only as an exception from
   * provideIncreaseLevelUseCase.
   */
  public ProvideIncreaseLevelUseCaseFactory(LevelUseCaseModule module,
      Provider<MenuItemRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Nothing is cached, so each call goes back to the module and may hand out a new
   * IncreaseLevel.
   */
  @Override public IncreaseLevel get() {
    return provideIncreaseLevelUseCase();
  }

  /**
   * Same as the constructor. Nothing is resolved, so building the factory never touches the
   * repository or the threads.
   */
  public static ProvideIncreaseLevelUseCaseFactory create(LevelUseCaseModule module,
      Provider<MenuItemRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProvideIncreaseLevelUseCaseFactory(module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The providers are resolved on each call, in the order repository, executor, thread. A null from
   * provideIncreaseLevelUseCase fails here with a NullPointerException.
   */
  public IncreaseLevel provideIncreaseLevelUseCase() {
    return Preconditions.checkNotNull(
        module.provideIncreaseLevelUseCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
