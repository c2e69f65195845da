/*
 * Runs the use case that copies file data into the database and reports the outcome to the
 * attached splash view. Completion calls onDataCopied, and failure passes the exception's message
 * to showError. Each copyData call starts a new execution with the shared NoParams instance.
 */
package com.calvobex.findword.screens.splash;

import com.calvobex.findword.domain.DefaultObserver;
import com.calvobex.findword.domain.interactor.splash.CopyFileDataToDBUseCase;
import com.calvobex.findword.view.mvp.BasePresenter;

public final class SplashPresenter extends BasePresenter<SplashView> {

    private final CopyFileDataToDBUseCase copyFileDataToDBUseCase;

    public SplashPresenter(CopyFileDataToDBUseCase copyFileDataToDBUseCase) {
        this.copyFileDataToDBUseCase = copyFileDataToDBUseCase;
    }

    public void copyData() {
        copyFileDataToDBUseCase.execute(CopyFileDataToDBUseCase.NoParams.INSTANCE, new DefaultObserver() {
            @Override
            public void onComplete() {
                // The result is dropped when getView() returns null, so no view method is called
                // without a view.
                SplashView view = getView();
                if (view != null) {
                    view.onDataCopied();
                }
            }

            @Override
            public void onError(Throwable e) {
                SplashView view = getView();
                if (view != null) {
                    // getMessage() can be null for an exception built without a message, and that
                    // null is passed on unchanged.
                    view.showError(e.getMessage());
                }
            }
        });
    }

}
