package com.calvobex.findword.screens.main;

/**
 * Handlers for the low-price and high-price buttons of the coins dialog.
 */
public interface MenuCallbacks {
    void onHighPriceClicked();

    void onLowPriceClicked();
}
