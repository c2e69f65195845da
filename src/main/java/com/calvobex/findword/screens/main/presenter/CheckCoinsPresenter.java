package com.calvobex.findword.screens.main.presenter;

import com.calvobex.findword.domain.DefaultSubscriber;
import com.calvobex.findword.domain.usecase.CheckCoins;
import com.calvobex.findword.screens.main.menu.MenuView;
import com.calvobex.findword.view.mvp.BasePresenter;

/**
 * Checks if current number of coins is enough before a level is shown
 */
public final class CheckCoinsPresenter extends BasePresenter<MenuView> {

    /**
     * Checks whether enough coins are available
     */
    private final CheckCoins checkCoinsAvailabilityUseCase;

    public CheckCoinsPresenter(CheckCoins checkCoinsAvailabilityUseCase) {
        this.checkCoinsAvailabilityUseCase = checkCoinsAvailabilityUseCase;
    }

    /**
     * Checks if player has enough coins and tells the view so, with the caller's request code
     * @param requestCode code handed back to the view when there are enough coins
     * @param cost number of coins required
     */
    public void checkAndUnlockPage(int requestCode, int cost) {
        // The cost is the only input to the check; the request code is used only after a
        // true result.
        CheckCoins.Params params = new CheckCoins.Params(cost);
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
                        view.onEnoughCoins(requestCode);
                    }
                } else {
                    MenuView view = getView();
                    if (view != null) {
                        view.onNotEnoughCoins();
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
