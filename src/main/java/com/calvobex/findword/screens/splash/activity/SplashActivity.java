/*
 * Hosts the splash screen. On a fresh start it puts a SplashFragment into the content frame. Its
 * Dagger component is built lazily from the application component, the activity module and a new
 * SplashModule. When the fragment asks to open the menu, the activity finishes itself and starts
 * MenuActivity.
 */
package com.calvobex.findword.screens.splash.activity;

import android.content.Intent;
import android.os.Bundle;

import com.calvobex.findword.R;
import com.calvobex.findword.di.HasComponent;
import com.calvobex.findword.screens.main.activity.MenuActivity;
import com.calvobex.findword.screens.splash.di.DaggerSplashActivityComponent;
import com.calvobex.findword.screens.splash.di.SplashActivityComponent;
import com.calvobex.findword.screens.splash.di.SplashModule;
import com.calvobex.findword.screens.splash.fragment.SplashFragment;
import com.calvobex.findword.view.activity.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashActivity extends BaseActivity implements HasComponent, SplashFragment.Callback {

    /**
     * The Kotlin lazy holder runs ComponentFactory on the first getValue() call and returns that
     * same component on every later call.
     */
    private final Lazy componentLazy = LazyKt.lazy(new ComponentFactory());

    public SplashActivity() {
        super(R.layout.activity_splash);
    }

    private SplashActivityComponent createComponent() {
                SplashActivityComponent daggerForComponent = DaggerSplashActivityComponent.builder().appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .splashModule(new SplashModule())
                .build();
        return daggerForComponent;
    }

    private void showSplashFragment() {
        SplashFragment splashFragment = new SplashFragment();
                // false: the splash fragment is not added to the back stack.
                replaceFragment(R.id.content_frame, splashFragment, false);
    }

    @Override
    public SplashActivityComponent getComponent() {
        // The cast is needed because the raw Lazy hands back Object.
        return (SplashActivityComponent) componentLazy.getValue();
    }

    @Override
    public void openMenu() {
        // Finishing the splash activity keeps it out of the back stack, so Back from the menu does
        // not return to it.
        finish();
        startActivity(new Intent(this, MenuActivity.class));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null bundle means a first launch. On recreation the fragment manager restores the
        // existing fragment, so adding another here would stack a duplicate.
        if (bundle == null) {
            showSplashFragment();
        }
    }

    /** Builds the component lazily on first access. */
    final class ComponentFactory extends Lambda implements Function0 {
        public final SplashActivityComponent getComponent() {
            return createComponent();
        }

        ComponentFactory() {
            // super(0) sets the Kotlin Lambda arity, since this function takes no arguments.
            super(0);
        }

        /**
         * Function0 entry point called by the lazy delegate, which returns the component as
         * Object.
         */
        @Override
        public Object invoke() {
            return getComponent();
        }
    }
}
