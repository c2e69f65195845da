/*
 * Assigns each of MenuFragment's three presenter fields from the given instance, with no null
 * check. A null argument stays in the field, and MenuFragment then throws
 * UninitializedPropertyAccessException when that presenter is first used.
 */
package com.calvobex.findword.screens.main.fragment;

import com.calvobex.findword.screens.main.presenter.CheckCoinsPresenter;
import com.calvobex.findword.screens.main.presenter.GameStatsPresenter;
import com.calvobex.findword.screens.main.presenter.MenuPresenter;

public final class MenuFragmentInjector {
    public static void setMainPresenter(MenuFragment menuFragment, MenuPresenter menuPresenter) {
        menuFragment.mainPresenter = menuPresenter;
    }

    public static void setGamePresenter(MenuFragment menuFragment, GameStatsPresenter gameStatsPresenter) {
        menuFragment.gamePresenter = gameStatsPresenter;
    }

    public static void setCheckAvailabilityPresenter(MenuFragment menuFragment, CheckCoinsPresenter checkCoinsPresenter) {
        menuFragment.checkAvailabilityPresenter = checkCoinsPresenter;
    }
}
