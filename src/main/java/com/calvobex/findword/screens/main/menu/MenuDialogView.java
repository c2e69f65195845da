package com.calvobex.findword.screens.main.menu;

import com.calvobex.findword.screens.main.CategoryChooser;
import com.calvobex.findword.view.mvp.BasePresenter;

/**
 * View for a menu shown as a dialog that can be opened and closed.
 */
public interface MenuDialogView extends CategoryChooser, BasePresenter.View {
    void showDialog();
    void hideDialog();
}
