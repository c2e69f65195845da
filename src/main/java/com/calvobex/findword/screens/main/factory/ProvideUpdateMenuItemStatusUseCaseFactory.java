package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.domain.usecase.UpdateMenuItemStatusUseCase;
import com.calvobex.findword.thread.ThreadExecutor;
import com.calvobex.findword.thread.PostExecutionThread;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a UpdateMenuItemStatusUseCase through LevelUseCaseModule from the menu item repository and the two threads.
 */
public final class ProvideUpdateMenuItemStatusUseCaseFactory
    implements Factory<UpdateMenuItemStatusUseCase> {
  /**
   * Held for the lifetime of the factory; every provideUpdateMenuItemStatusUseCase call goes
   * through this one module.
   */
  private final LevelUseCaseModule module;

  /**
   * The menu item repository, not the level data one; it is looked up anew on each call, so its
   * own scope decides whether calls share one.
   */
  private final Provider<MenuItemRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Arguments are stored unchecked; a null module or provider shows up only as an exception from
   * provideUpdateMenuItemStatusUseCase.
   */
  public ProvideUpdateMenuItemStatusUseCaseFactory(LevelUseCaseModule module,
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
   * UpdateMenuItemStatusUseCase.
   */
  @Override public UpdateMenuItemStatusUseCase get() {
    return provideUpdateMenuItemStatusUseCase();
  }

  /**
   * Same as the constructor. Nothing is resolved, so building the factory never touches the
   * repository or the threads.
   */
  public static ProvideUpdateMenuItemStatusUseCaseFactory create(LevelUseCaseModule module,
      Provider<MenuItemRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProvideUpdateMenuItemStatusUseCaseFactory(module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The providers are resolved on each call, in the order repository, executor, thread. A null from
   * provideUpdateMenuItemStatusUseCase fails here with a NullPointerException.
   */
  public UpdateMenuItemStatusUseCase provideUpdateMenuItemStatusUseCase() {
    return Preconditions.checkNotNull(
        module.provideUpdateMenuItemStatusUseCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
