/*
 * Static setters that fill the four presenter fields of MainFragment; each call only assigns its
 * argument. onActivityCreated reads all four fields and throws
 * UninitializedPropertyAccessException for any that is still null, so every setter has to have run
 * by then.
 */
package com.calvobex.findword.screens.main.fragment;

import com.calvobex.findword.screens.main.presenter.BoardPresenter;
import com.calvobex.findword.screens.main.presenter.CheckCoinsPresenter;
import com.calvobex.findword.screens.main.presenter.GameStatsPresenter;
import com.calvobex.findword.screens.main.presenter.LevelPresenter;

public final class MainFragmentInjector {

  public static void setCheckAvailabilityPresenter(final MainFragment target,
      final CheckCoinsPresenter checkAvailabilityPresenter) {
    target.checkAvailabilityPresenter = checkAvailabilityPresenter;
  }

  public static void setGamePresenter(final MainFragment target,
      final GameStatsPresenter gamePresenter) {
    target.gamePresenter = gamePresenter;
  }

  /**
   * MainFragment has no getter for levelIncreaserPresenter. It reads the field directly in
   * onActivityCreated and showLevelCompleted.
   */
  public static void setLevelIncreaserPresenter(final MainFragment target,
      final LevelPresenter levelIncreaserPresenter) {
    target.levelIncreaserPresenter = levelIncreaserPresenter;
  }

  /**
   * The fragment reads this field in highlightCells, so it must be set before that runs.
   */
  public static void setPresenter(final MainFragment target, final BoardPresenter presenter) {
    target.presenter = presenter;
  }
}
