package com.calvobex.findword.screens.main.menu;

import com.calvobex.findword.screens.main.CategoryChooser;
import com.calvobex.findword.view.mvp.BasePresenter;

/**
 * Game view that also chooses categories and shows score and timer values.
 */
public interface GameView extends CategoryChooser, BasePresenter.View {
    void showScore(int score);
    void showTimer(int time);
}
