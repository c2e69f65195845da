package com.calvobex.findword.di.factory;

import android.content.Context;

import com.calvobex.findword.ads.AdFactory;
import com.calvobex.findword.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Resolves both dependencies each time get() is called, so the result is only shared if the
 * providers passed in are scoped.
 */
public final class AnalyticsManagerProvider implements Factory<AdFactory> {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AnalyticsTracker> analyticsHelperProvider;

    public AnalyticsManagerProvider(AppModule module, Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsHelperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    public static AnalyticsManagerProvider create(AppModule module, Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsHelperProvider) {
        return new AnalyticsManagerProvider(module, contextProvider, analyticsHelperProvider);
    }

    public AdFactory provideAnalyticsManager() {
        // Context is fetched before the tracker, and a null result from the module fails here with
        // NullPointerException instead of being injected.
        return Preconditions.checkNotNull(module.provideAnalyticsManager(contextProvider.get(), analyticsHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AdFactory get() {
        return provideAnalyticsManager();
    }
}
