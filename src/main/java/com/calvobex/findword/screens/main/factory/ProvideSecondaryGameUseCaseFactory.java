package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.domain.usecase.LockMenuItem;
import com.calvobex.findword.thread.ThreadExecutor2;
import com.calvobex.findword.thread.PostExecutionThread;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a SecondaryGameUseCase through LevelUseCaseModule; its words come from the
 * SecondaryWordRepository, so it must not be wired to a primary word provider.
 */
public final class ProvideSecondaryGameUseCaseFactory
    implements Factory<LockMenuItem> {
  private final LevelUseCaseModule module;

  private final Provider<MenuItemRepository> wordProvider;

  private final Provider<ThreadExecutor2> settingsProvider;

  private final Provider<PostExecutionThread> storageProvider;

  public ProvideSecondaryGameUseCaseFactory(LevelUseCaseModule module,
      Provider<MenuItemRepository> wordProvider,
      Provider<ThreadExecutor2> settingsProvider,
      Provider<PostExecutionThread> storageProvider) {
    this.module = module;
    this.wordProvider = wordProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Nothing is cached, so each call goes back to the module and may hand out a new
   * SecondaryGameUseCase.
   */
  @Override public LockMenuItem get() {
    return provideSecondaryGameUseCase();
  }

  public static ProvideSecondaryGameUseCaseFactory create(LevelUseCaseModule module,
      Provider<MenuItemRepository> wordProvider,
      Provider<ThreadExecutor2> settingsProvider,
      Provider<PostExecutionThread> storageProvider) {
    return new ProvideSecondaryGameUseCaseFactory(module, wordProvider, settingsProvider, storageProvider);
  }

  /**
   * The providers are resolved on each call, in the order words, settings, storage. A null from
   * provideSecondaryGameUseCase fails here with a NullPointerException.
   */
  public LockMenuItem provideSecondaryGameUseCase() {
    return Preconditions.checkNotNull(
        module.provideSecondaryGameUseCase(wordProvider.get(), settingsProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
