package com.calvobex.findword.screens.main.menu;

import com.calvobex.findword.screens.main.MessageView;
import com.calvobex.findword.view.mvp.BasePresenter;

/**
 * View told when a menu item's level was raised and when the menu item was completed.
 */
public interface MenuDialogView extends MessageView, BasePresenter.View {
    void onLevelIncreased();
    void showCategoryCompleted();
}
