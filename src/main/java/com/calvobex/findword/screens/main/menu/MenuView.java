package com.calvobex.findword.screens.main.menu;

import com.calvobex.findword.screens.main.CategoryChooser;
import com.calvobex.findword.view.mvp.BasePresenter;

/**
 * View driven by the menu screen; it can also choose a category.
 */
public interface MenuView extends CategoryChooser, BasePresenter.View {
    void showLevel(int level);
    void onMenuClosed();
}
