package com.calvobex.findword.di.factory;

import android.content.Context;

import com.calvobex.findword.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wraps AppModule.provideAnalyticsHelper, so each get() builds a new AnalyticsTracker unless this
 * factory is itself wrapped in a scope.
 */
public final class AnalyticsHelperProvider implements Factory<AnalyticsTracker> {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AnalyticsHelperProvider(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AnalyticsHelperProvider create(AppModule module, Provider<Context> contextProvider) {
        return new AnalyticsHelperProvider(module, contextProvider);
    }

    public AnalyticsTracker provideAnalyticsHelper() {
        // A null tracker from the module is rejected with NullPointerException.
        return Preconditions.checkNotNull(module.provideAnalyticsHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnalyticsTracker get() {
        return provideAnalyticsHelper();
    }
}
