package com.calvobex.findword.screens.main.menu;

import com.calvobex.findword.screens.main.MessageView;
import com.calvobex.findword.view.mvp.BasePresenter;

/**
 * View told whether the coins are enough for a request; it can also show a message.
 */
public interface MenuView extends MessageView, BasePresenter.View {
    void onEnoughCoins(int requestCode);
    void onNotEnoughCoins();
}
