package com.calvobex.findword.screens.main.presenter;

import com.calvobex.findword.domain.DefaultSubscriber;
import com.calvobex.findword.domain.usecase.UpdateCoins;
import com.calvobex.findword.screens.main.menu.MenuView;
import com.calvobex.findword.view.mvp.BasePresenter;

/**
 * Checks if current number of coins is enough before a level is shown
 */
public final class CheckCoinsPresenter extends BasePresenter<MenuView> {

    /**
     * Checks whether enough coins are available
     */
    private final UpdateCoins checkCoinsAvailabilityUseCase;

    public CheckCoinsPresenter(UpdateCoins checkCoinsAvailabilityUseCase) {
        this.checkCoinsAvailabilityUseCase = checkCoinsAvailabilityUseCase;
    }

    /**
     * Checks if player has enough coins and shows the level if so
     * @param levelNumber number of level to be shown
     * @param levelCost number of coins required
     */
    public void checkAndUnlockPage(int levelNumber, int levelCost) {
        // The level cost is the only input to the check; the level number is used only after a
        // true result.
        UpdateCoins.Params params = new UpdateCoins.Params(levelCost);
        checkCoinsAvailabilityUseCase.execute(params, new DefaultSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                // Unboxing the result means a null value from the use case would throw here rather
                // than fall into the else branch.
                if (result) {
                    // The view is read afresh inside the callback because it may have been
                    // detached while the use case ran; getView() returning null means nothing is
                    // shown.
                    MenuView view = getView();
                    if (view != null) {
                        view.showLevel(levelNumber);
                    }
                } else {
                    MenuView view = getView();
                    if (view != null) {
                        // Not enough coins closes the menu instead of showing the level, so the
                        // caller gets no separate "insufficient" signal.
                        view.onMenuClosed();
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MenuView view = getView();
                if (view != null) {
                    view.showError(e.getMessage());
                }
            }
        });
    }
}
