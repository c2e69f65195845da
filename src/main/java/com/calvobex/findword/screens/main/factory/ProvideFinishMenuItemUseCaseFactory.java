package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.domain.usecase.FinishMenuItem;
import com.calvobex.findword.thread.ThreadExecutor;
import com.calvobex.findword.thread.PostExecutionThread;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a FinishMenuItem through LevelUseCaseModule from the menu item repository and the two threads.
 */
public final class ProvideFinishMenuItemUseCaseFactory
    implements Factory<FinishMenuItem> {
  /**
   * The module owns the construction; this factory only passes it the resolved dependencies.
   */
  private final LevelUseCaseModule module;

  private final Provider<MenuItemRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores its arguments; no provider is called until the first request.
   */
  public ProvideFinishMenuItemUseCaseFactory(LevelUseCaseModule module,
      Provider<MenuItemRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Calls the module on every request with no caching, so each get returns whatever
   * provideFinishMenuItemUseCase gives back, possibly a new instance every time.
   */
  @Override public FinishMenuItem get() {
    return provideFinishMenuItemUseCase();
  }

  /**
   * Same as the constructor; nothing is resolved at creation.
   */
  public static ProvideFinishMenuItemUseCaseFactory create(LevelUseCaseModule module,
      Provider<MenuItemRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProvideFinishMenuItemUseCaseFactory(module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The three providers are resolved in a fixed order (repository, executor, thread) just before the
   * module call. A null from the module fails here with a NullPointerException.
   */
  public FinishMenuItem provideFinishMenuItemUseCase() {
    return Preconditions.checkNotNull(
        module.provideFinishMenuItemUseCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
