package com.calvobex.findword.screens.main.presenter;

import com.calvobex.findword.menu.model.MenuItem;
import com.calvobex.findword.menu.model.MenuItemStatus;
import com.calvobex.findword.domain.DefaultObserver;
import com.calvobex.findword.domain.DefaultSubscriber;
import com.calvobex.findword.domain.usecase.GetMenuItems;
import com.calvobex.findword.domain.usecase.UpdateMenuItemStatusUseCase;
import com.calvobex.findword.screens.main.menu.LoadingView;
import com.calvobex.findword.view.mvp.BasePresenter;

import java.util.List;

/**
 * Loads menu items and enables them
 */
public final class MenuPresenter extends BasePresenter<LoadingView> {

    /**
     * Gets all menu items
     */
    private final GetMenuItems getMenuItemsUseCase;

    /**
     * Updates status of a menu item
     */
    private final UpdateMenuItemStatusUseCase updateMenuItemStatusUseCase;

    public MenuPresenter(GetMenuItems getMenuItemsUseCase,
                         UpdateMenuItemStatusUseCase updateMenuItemStatusUseCase) {
        this.getMenuItemsUseCase = getMenuItemsUseCase;
        this.updateMenuItemStatusUseCase = updateMenuItemStatusUseCase;
    }

    /**
     * Loads menu items and renders it on the screen
     */
    public void loadMenuItems() {
        // Items are handed to handleItems without calling super.onSuccess, so any base subscriber handling
        // of the value is skipped.
        getMenuItemsUseCase.execute(GetMenuItems.EmptyParams.INSTANCE, new DefaultSubscriber<List<MenuItem>>() {
            @Override
            public void onSuccess(List<MenuItem> menuItems) {
                handleItems(menuItems);
            }

            @Override
            public void onError(Throwable e) {
                LoadingView view = getView();
                if (view != null) {
                    // No super.onError call here, so only the view learns of the failure.
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Handles retrieved items
     * @param items list of menu items
     */
    private void handleItems(List<MenuItem> items) {
        LoadingView view = getView();
        if (view != null) {
            // An empty list is still forwarded; the view decides how to show no items.
            view.showItems(items);
        }
    }

    /**
     * Sets status of the given menu item to enabled
     * @param menuItemNumber index of menu item to be enabled
     */
    public void enableMenuItem(int menuItemNumber) {
        UpdateMenuItemStatusUseCase.UpdateMenuItemStatusParams params =
                new UpdateMenuItemStatusUseCase.UpdateMenuItemStatusParams(menuItemNumber, MenuItemStatus.ENABLED);

        // A new observer is created per call, so overlapping enable requests each report
        // independently.
        updateMenuItemStatusUseCase.execute(params, new EnableMenuItemObserver());
    }

    /**
     * As an inner class it reaches getView() of the enclosing presenter, so the view check uses
     * whatever view is attached when the callback fires.
     */
    private class EnableMenuItemObserver extends DefaultObserver {
        @Override
        public void onComplete() {
            LoadingView view = getView();
            if ( view != null) {
                // Loading is hidden only on success; on error the loading state stays and an error
                // is shown.
                view.onMenuItemEnabled();
            }
        }

        @Override
        public void onError(Throwable e) {
            LoadingView view = getView();
            if (view != null) {
                // Neither callback calls the super method, so the base observer's own handling is
                // bypassed.
                view.showError(e.getMessage());
            }
        }
    }
}
