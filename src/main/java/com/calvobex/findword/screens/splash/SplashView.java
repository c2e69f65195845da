/*
 * The splash presenter tells this view when copying data finishes or fails.
 */
package com.calvobex.findword.screens.splash;

import com.calvobex.findword.view.mvp.BasePresenter;

public interface SplashView extends BasePresenter.View {
    void onDataCopied();
    void showError(String message);
}
