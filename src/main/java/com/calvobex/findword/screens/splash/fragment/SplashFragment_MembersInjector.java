/*
 * Injects the splash fragment's presenter by assigning it directly to the fragment's presenter
 * field.
 */
package com.calvobex.findword.screens.splash.fragment;

import com.calvobex.findword.screens.splash.SplashPresenter;

/**
 * Sets the splash fragment's injected presenter.
 */
public final class SplashFragment_MembersInjector {
    public static void injectPresenter(SplashFragment instance, SplashPresenter presenter) {
        instance.presenter = presenter;
    }
}
