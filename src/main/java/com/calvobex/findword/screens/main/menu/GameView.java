package com.calvobex.findword.screens.main.menu;

import com.calvobex.findword.screens.main.MessageView;
import com.calvobex.findword.view.mvp.BasePresenter;

/**
 * Game view that shows messages, the score and the coins.
 */
public interface GameView extends MessageView, BasePresenter.View {
    void showScore(int score);
    void showCoins(int coins);
}
