package com.calvobex.findword.screens.main.presenter;

import com.calvobex.findword.domain.DefaultObserver;
import com.calvobex.findword.domain.usecase.LockMenuItem;
import com.calvobex.findword.domain.usecase.UnlockMenuItem;
import com.calvobex.findword.screens.main.menu.MenuDialogView;
import com.calvobex.findword.view.mvp.BasePresenter;

/**
 * Increases the level and marks menu items as finished
 */
public final class LevelPresenter extends BasePresenter<MenuDialogView> {

    /**
     * Increases the level
     */
    private final LockMenuItem increaseLevelUseCase;

    /**
     * Sets menu item as finished
     */
    private final UnlockMenuItem finishMenuItemUseCase;

    public LevelPresenter(LockMenuItem increaseLevelUseCase,
                          UnlockMenuItem finishMenuItemUseCase) {
        this.increaseLevelUseCase = increaseLevelUseCase;
        this.finishMenuItemUseCase = finishMenuItemUseCase;
    }

    /**
     * Increases the level
     * @param levelNumber number passed to the use case
     */
    public void increaseLevel(int levelNumber) {
        // The level number is passed straight to the use case without a range check here.
        LockMenuItem.Params params = new LockMenuItem.Params(levelNumber);
        // This use case signals only completion, so a DefaultObserver without a value is used and
        // onComplete is where the view reacts.
        increaseLevelUseCase.execute(params, new DefaultObserver() {
            @Override
            public void onComplete() {
                super.onComplete();
                MenuDialogView view = getView();
                if (view != null) {
                    // The dialog is shown only after the use case completes; on error showError is
                    // called instead and no dialog appears.
                    view.showDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MenuDialogView view = getView();
                if (view != null) {
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Marks the given menu item as finished
     * @param groupNumber number of menu item
     */
    public void finishMenuItem(int groupNumber) {
        UnlockMenuItem.Params params = new UnlockMenuItem.Params(groupNumber);
        finishMenuItemUseCase.execute(params, new DefaultObserver() {
            @Override
            public void onComplete() {
                super.onComplete();
                MenuDialogView view = getView();
                if (view != null) {
                    // Hiding the dialog waits for completion so it stays visible if the update
                    // fails.
                    view.hideDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MenuDialogView view = getView();
                if (view != null) {
                    view.showError(e.getMessage());
                }
            }
        });
    }
}
