/*
 * Sets up the app at process start: onCreate first builds the dependency component, which injects
 * a StorageInitializer into the public storageInitializator field, then runs that initializer, and
 * only afterwards initializes the mobile ads SDK. The component is created by a Kotlin lazy holder
 * set in the constructor, so the first getApplicationComponent call builds it and later calls
 * reuse it. The analytics Tracker is likewise created on the first getTracker call and then cached
 * in its field.
 */
package com.calvobex.findword;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.calvobex.findword.core.storage.init.StorageInitializer;
import com.calvobex.findword.di.component.AppComponent;
import com.calvobex.findword.di.component.AppComponentImpl;
import com.calvobex.findword.di.factory.AppModule;
import com.calvobex.findword.ads.AdIds;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FindwordApplication extends Application {

    private Tracker tracker;
    private final Lazy applicationComponentHolder;

    @Override public void onCreate() {
        super.onCreate();
        initialize();
        configureAds();
    }

    private void configureAds() {
        String appId;
        // A boolean resource picks the app id: true selects the primary id, false the secondary
        // one.
        if (getResources().getBoolean(R.bool.isAdvRealUser)) {
            appId = AdIds.Companion.getAppIdPrimary();
        } else {
            appId = AdIds.Companion.getAppIdSecondary();
        }
        MobileAds.initialize(this, appId);
    }

    private void initialize() {
        // Injection must run first, because initStorage reads storageInitializator and throws
        // UninitializedPropertyAccessException if it is still null.
        injectDependencies();
        initStorage();
    }

    private void initStorage() {
        StorageInitializer initializer = this.storageInitializator;
        if (initializer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storageInitializator");
        }
        initializer.initialize();
    }

    public StorageInitializer storageInitializator;

    private final void injectDependencies() {
        getApplicationComponent().injectApplication(this);
    }

    public final AppComponent getApplicationComponent() {
        return (AppComponent) applicationComponentHolder.getValue();
    }

    /**
     * Builds the tracker from the global_tracker XML config only when none is cached; the second
     * null check throws a NullPointerException if newTracker returned null.
     */
    public final Tracker getTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this)
                    .newTracker(R.xml.global_tracker);
        }
        Tracker tracker = this.tracker;
        if (tracker == null) {
            Intrinsics.throwNpe();
        }
        return tracker;
    }

    /**
     * The holder only stores the initializer; no component exists until getApplicationComponent
     * first calls getValue.
     */
    public FindwordApplication() {
        super();
        // Builds the application component on first access of the lazy holder
        final class ComponentInitializer extends Lambda implements Function0 {
            ComponentInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return this.createAppComponent();
            }

            public final AppComponent createAppComponent() {
                return AppComponentImpl.builder().appModule(new AppModule(FindwordApplication.this)).build();
            }
        }
        Function0 initializer = new ComponentInitializer();
        this.applicationComponentHolder = LazyKt.lazy(initializer);
    }
}
