package com.calvobex.findword.menu.data;

import kotlin.jvm.internal.Intrinsics;

import com.calvobex.findword.menu.model.MenuItem;
import com.calvobex.findword.menu.model.MenuItemStatus;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Reads menu items and writes their changes through the data store
 *
 * @property menuItemDataStore data layer, where menu items are stored
 */
public final class MenuItemRepository {

    private final MenuItemDataStore menuItemDataStore;

    public MenuItemRepository(MenuItemDataStore menuItemDataStore) {
        Intrinsics.checkParameterIsNotNull(menuItemDataStore, "menuItemDataStore");
        this.menuItemDataStore = menuItemDataStore;
    }

    /**
     *
     * @return Single that contains data for all menu items
     */
    public final Single<List<MenuItem>> getMenuItems() {
        return menuItemDataStore.getMenuItems();
    }

    /**
     * Number is passed straight to the store without range checking.
     */
    public final Single<Boolean> hasMenuItem(int menuItemNumber) {
        return menuItemDataStore.hasMenuItem(menuItemNumber);
    }

    /**
     * Rejects a null list before touching the store; an empty list is passed through.
     */
    public final Single<List<com.calvobex.findword.model.data.MenuItem>> insertItems(List<com.calvobex.findword.model.data.MenuItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "menuItems");
        return menuItemDataStore.saveMenuItems(list);
    }

    /**
     * Unlike incrementMenuItemProgress and completeMenuItem, this returns no Completable; the write happens
     * as the store decides.
     */
    public final void updateItemStatus(int menuItemNumber, MenuItemStatus menuItemStatus) {
        Intrinsics.checkParameterIsNotNull(menuItemStatus, "menuItemStatus");
        menuItemDataStore.setMenuItemStatus(menuItemNumber, menuItemStatus);
    }

    public final Completable incrementMenuItemProgress(int menuItemNumber) {
        return menuItemDataStore.incrementMenuItemProgress(menuItemNumber);
    }

    public final Completable completeMenuItem(int menuItemNumber) {
        return menuItemDataStore.completeMenuItem(menuItemNumber);
    }
}
