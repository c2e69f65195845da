package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.domain.usecase.UnlockMenuItem;
import com.calvobex.findword.thread.ThreadExecutor2;
import com.calvobex.findword.thread.PostExecutionThread;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a SecondaryHintUseCase through LevelUseCaseModule; unlike most of the factories here, it
 * draws words from the SecondaryWordRepository, not the primary one.
 */
public final class ProvideEntityFactory
    implements Factory<UnlockMenuItem> {
  private final LevelUseCaseModule module;

  private final Provider<MenuItemRepository> wordProvider;

  private final Provider<ThreadExecutor2> settingsProvider;

  private final Provider<PostExecutionThread> storageProvider;

  public ProvideEntityFactory(LevelUseCaseModule module,
      Provider<MenuItemRepository> wordProvider,
      Provider<ThreadExecutor2> settingsProvider,
      Provider<PostExecutionThread> storageProvider) {
    this.module = module;
    this.wordProvider = wordProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Calls the module on every request with no caching, so each get returns whatever
   * provideSecondaryHintUseCase gives back, possibly a new instance every time.
   */
  @Override public UnlockMenuItem get() {
    return provideEntity();
  }

  public static ProvideEntityFactory create(LevelUseCaseModule module,
      Provider<MenuItemRepository> wordProvider,
      Provider<ThreadExecutor2> settingsProvider,
      Provider<PostExecutionThread> storageProvider) {
    return new ProvideEntityFactory(module, wordProvider, settingsProvider, storageProvider);
  }

  /**
   * The three providers are resolved in a fixed order (words, settings, storage) just before the
   * module call. A null from the module fails here with a NullPointerException.
   */
  public UnlockMenuItem provideEntity() {
    return Preconditions.checkNotNull(
        module.provideSecondaryHintUseCase(wordProvider.get(), settingsProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
