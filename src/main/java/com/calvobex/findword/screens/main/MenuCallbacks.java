package com.calvobex.findword.screens.main;

/**
 * Handlers for the back and retry actions on the main screen.
 */
public interface MenuCallbacks {
    void onBack();

    void onRetry();
}
