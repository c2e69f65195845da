/*
 * Declares storage for menu items: reading them all, changing one item's status or progress by
 * menu number, checking presence, and batch saving.
 */
package com.calvobex.findword.menu.data;

import com.calvobex.findword.menu.model.MenuItem;
import com.calvobex.findword.menu.model.MenuItemStatus;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface MenuItemDataStore {
    
    Single<List<MenuItem>> getMenuItems();

    void setMenuItemStatus(int menuNumber, MenuItemStatus menuItemStatus);

    Completable incrementMenuItemProgress(int menuNumber);

    Completable completeMenuItem(int menuNumber);

    Single<Boolean> hasMenuItem(int menuNumber);

    /**
     * Takes and returns the model.data MenuItem, not the menu.model MenuItem that getMenuItems
     * yields.
     */
    Single<List<com.calvobex.findword.model.data.MenuItem>> saveMenuItems(List<com.calvobex.findword.model.data.MenuItem> menuItems);
}
