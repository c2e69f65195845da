/*
 * Defers building GetMenuItems until get(), which pulls the repository and both threads from their
 * providers at that moment and passes them to MenuItemModule. Nothing is cached here: each get()
 * asks all three providers again and makes a new use case, which is why DaggerMainComponent wraps
 * this factory in DoubleCheck.
 */
package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.domain.usecase.GetMenuItems;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MenuItemUseCaseFactory implements Factory<GetMenuItems> {
    private final MenuItemModule menuItemModule;

    private final Provider<MenuItemRepository> menuItemRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Stores the providers without calling them, so no repository or thread is fetched until
     * get().
     */
    public MenuItemUseCaseFactory(MenuItemModule menuItemModule, Provider<MenuItemRepository> menuItemRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.menuItemModule = menuItemModule;
        this.menuItemRepositoryProvider = menuItemRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    public static MenuItemUseCaseFactory create(MenuItemModule menuItemModule, Provider<MenuItemRepository> menuItemRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new MenuItemUseCaseFactory(menuItemModule, menuItemRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * The three providers are called in argument order. A null from the module becomes a
     * NullPointerException carrying this message.
     */
    @Override
    public GetMenuItems get() {
        return Preconditions.checkNotNull(menuItemModule.provideMenuItemUseCase(menuItemRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
