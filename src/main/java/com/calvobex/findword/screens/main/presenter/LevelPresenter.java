package com.calvobex.findword.screens.main.presenter;

import com.calvobex.findword.domain.DefaultObserver;
import com.calvobex.findword.domain.usecase.IncreaseLevel;
import com.calvobex.findword.domain.usecase.FinishMenuItem;
import com.calvobex.findword.screens.main.menu.MenuDialogView;
import com.calvobex.findword.view.mvp.BasePresenter;

/**
 * Increases the level and marks menu items as finished
 */
public final class LevelPresenter extends BasePresenter<MenuDialogView> {

    /**
     * Increases the level
     */
    private final IncreaseLevel increaseLevelUseCase;

    /**
     * Sets menu item as finished
     */
    private final FinishMenuItem finishMenuItemUseCase;

    public LevelPresenter(IncreaseLevel increaseLevelUseCase,
                          FinishMenuItem finishMenuItemUseCase) {
        this.increaseLevelUseCase = increaseLevelUseCase;
        this.finishMenuItemUseCase = finishMenuItemUseCase;
    }

    /**
     * Increases the level of the given menu item
     * @param menuNumber number of menu item
     */
    public void increaseLevel(int menuNumber) {
        // The menu number is passed straight to the use case without a range check here.
        IncreaseLevel.Params params = new IncreaseLevel.Params(menuNumber);
        // This use case signals only completion, so a DefaultObserver without a value is used and
        // onComplete is where the view reacts.
        increaseLevelUseCase.execute(params, new DefaultObserver() {
            @Override
            public void onComplete() {
                super.onComplete();
                MenuDialogView view = getView();
                if (view != null) {
                    // The view is told only after the use case completes; on error showError is
                    // called instead.
                    view.onLevelIncreased();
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
     * @param menuNumber number of menu item
     */
    public void finishMenuItem(int menuNumber) {
        FinishMenuItem.Params params = new FinishMenuItem.Params(menuNumber);
        finishMenuItemUseCase.execute(params, new DefaultObserver() {
            @Override
            public void onComplete() {
                super.onComplete();
                MenuDialogView view = getView();
                if (view != null) {
                    // The view is told only after the update completes, so nothing shows if it
                    // fails.
                    view.showCategoryCompleted();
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
