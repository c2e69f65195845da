/*
 * Contract a loading presenter drives: deliver the menu items, show a text message, and report
 * that a menu item was enabled.
 */
package com.calvobex.findword.screens.main.menu;

import com.calvobex.findword.menu.model.MenuItem;
import com.calvobex.findword.view.mvp.BasePresenter;

import java.util.List;

public interface LoadingView extends BasePresenter.View {
    void showItems(List<MenuItem> items);
    void showMessage(String message);
    void onMenuItemEnabled();
}
