/*
 * Resolves a Context from its provider and hands it to AppModule, which builds the
 * AnalyticsTracker. The static create does nothing beyond calling the constructor.
 */
package com.calvobex.findword.di.factory;

import android.content.Context;

import com.calvobex.findword.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wraps AppModule.provideAnalyticsTracker, so each get() builds a new AnalyticsTracker unless this
 * factory is itself wrapped in a scope.
 */
public final class AnalyticsTrackerProvider implements Factory<AnalyticsTracker> {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AnalyticsTrackerProvider(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AnalyticsTrackerProvider create(AppModule module, Provider<Context> contextProvider) {
        return new AnalyticsTrackerProvider(module, contextProvider);
    }

    public AnalyticsTracker provideAnalyticsTracker() {
        // The context provider is queried on every call, not once at construction, so a provider
        // that changes its answer is seen each time. A null tracker from the module fails here
        // with a NullPointerException.
        return Preconditions.checkNotNull(module.provideAnalyticsTracker(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnalyticsTracker get() {
        return provideAnalyticsTracker();
    }
}
