package com.calvobex.findword.menu.data;

import com.calvobex.findword.menu.model.MenuItem;
import com.calvobex.findword.menu.model.MenuItemStatus;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Source of menu item state; status changes come in blocking and reactive forms.
 */
public interface MenuItemDataStore {
    
    Single<List<MenuItem>> getMenuItems();

    /**
     * Returns nothing, so callers cannot observe completion or failure of this change.
     */
    void setMenuItemStatus(int i, MenuItemStatus menuItemStatus);

    Completable enableMenuItem(int i);

    Completable completeMenuItem(int i);

    Single<Boolean> isMenuItemEnabled(int i);

    Single<List<com.calvobex.findword.model.data.MenuItem>> saveMenuItems(List<com.calvobex.findword.model.data.MenuItem> list);
}
