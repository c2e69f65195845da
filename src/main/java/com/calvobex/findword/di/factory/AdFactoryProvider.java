/*
 * Supplies an AdFactory by asking AppModule to build one from a Context and an AnalyticsTracker,
 * each taken from its provider at the moment of the request. Nothing is cached here, so every
 * get() returns whatever the module builds for that call. Any scoping has to come from whatever
 * wraps this factory. The constructor and the static create build the same object.
 */
package com.calvobex.findword.di.factory;

import android.content.Context;

import com.calvobex.findword.ads.AdFactory;
import com.calvobex.findword.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdFactoryProvider implements Factory<AdFactory> {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public AdFactoryProvider(AppModule module, Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static AdFactoryProvider create(AppModule module, Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new AdFactoryProvider(module, contextProvider, analyticsTrackerProvider);
    }

    public AdFactory provideAdFactory() {
        // The context is resolved before the tracker, and both are resolved before the module
        // call. A null result from the module becomes a NullPointerException with this message
        // instead of reaching the caller.
        return Preconditions.checkNotNull(module.provideAdFactory(contextProvider.get(), analyticsTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AdFactory get() {
        return provideAdFactory();
    }
}
