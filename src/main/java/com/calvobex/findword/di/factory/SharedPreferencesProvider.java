/*
 * Supplies SharedPreferences: get resolves a Context from the injected provider, AppModule then
 * opens the private preferences file named by PreferencesConfig.PREFERENCES_NAME with it, and a
 * null result raises NullPointerException.
 */
package com.calvobex.findword.di.factory;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesProvider implements Factory<SharedPreferences> {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    public SharedPreferencesProvider(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SharedPreferencesProvider create(AppModule module, Provider<Context> contextProvider) {
        return new SharedPreferencesProvider(module, contextProvider);
    }

    public SharedPreferences provideSharedPreferences() {
        // The Context is fetched on every call, so each get looks up the file through whichever
        // Context the provider returns at that moment.
        return Preconditions.checkNotNull(module.provideSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences();
    }
}
