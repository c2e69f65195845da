package com.calvobex.findword.screens.splash.fragment;

import android.content.Context;
import android.os.Bundle;

import com.calvobex.findword.R;
import com.calvobex.findword.screens.splash.SplashPresenter;
import com.calvobex.findword.screens.splash.SplashView;
import com.calvobex.findword.screens.splash.di.SplashActivityComponent;
import com.calvobex.findword.view.fragment.BaseFragment;

/**
 * Splash screen: copies the level files into the store and asks the host to open the menu once
 * the data is in.
 */
public final class SplashFragment extends BaseFragment implements SplashView {

    public SplashPresenter presenter;
    private Callback callback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement Callback is accepted; callback then stays null and
        // onDataCopied opens nothing.
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before attachView and copyData, since presenter is null until the component
        // fills it.
        getComponent(SplashActivityComponent.class).inject(this);
        presenter.attachView(this);
        presenter.copyData();
    }

    @Override
    public void onDataCopied() {
        // Guards against a host without Callback, which would otherwise never leave the splash.
        if (callback != null) {
            callback.openMenu();
        }
    }

    /**
     * Implemented by the host activity, which opens the menu.
     */
    public interface Callback {
        void openMenu();
    }
}
