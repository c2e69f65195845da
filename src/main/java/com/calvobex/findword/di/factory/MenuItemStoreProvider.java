/*
 * Supplies a MenuItemRepository: each get pulls a RealmMenuRepository from the injected provider,
 * and AppModule wraps it in a newly constructed MenuItemRepository, so every call returns a
 * distinct repository object.
 */
package com.calvobex.findword.di.factory;

import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.di.RealmMenuRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MenuItemStoreProvider implements Factory<MenuItemRepository> {

    private final AppModule module;

    /**
     * Queried once per get; that provider decides whether the RealmMenuRepository is shared or
     * new.
     */
    private final Provider<RealmMenuRepository> menuItemDataStoreProvider;

    public MenuItemStoreProvider(AppModule module, Provider<RealmMenuRepository> menuItemDataStoreProvider) {
        this.module = module;
        this.menuItemDataStoreProvider = menuItemDataStoreProvider;
    }

    public static MenuItemStoreProvider create(AppModule module, Provider<RealmMenuRepository> menuItemDataStoreProvider) {
        return new MenuItemStoreProvider(module, menuItemDataStoreProvider);
    }

    public MenuItemRepository provideMenuItemStore() {
        return Preconditions.checkNotNull(module.provideMenuItemStore(menuItemDataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MenuItemRepository get() {
        return provideMenuItemStore();
    }
}
