/*
 * Supplies PreferencesConfig by taking a SharedPreferencesStore from the injected provider and
 * letting AppModule.providePreferences return it unchanged as the interface type; no new object is
 * made here, so sharing follows the SharedPreferencesStore provider.
 */
package com.calvobex.findword.di.factory;

import com.calvobex.findword.preferences.PreferencesConfig;
import com.calvobex.findword.preferences.SharedPreferencesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesProvider implements Factory<PreferencesConfig> {

    private final AppModule module;

    private final Provider<SharedPreferencesStore> preferencesImplProvider;

    public PreferencesProvider(AppModule module, Provider<SharedPreferencesStore> preferencesImplProvider) {
        this.module = module;
        this.preferencesImplProvider = preferencesImplProvider;
    }

    public static PreferencesProvider create(AppModule module, Provider<SharedPreferencesStore> preferencesImplProvider) {
        return new PreferencesProvider(module, preferencesImplProvider);
    }

    public PreferencesConfig providePreferences() {
        // Because the module passes its argument through, the null check in effect tests the
        // SharedPreferencesStore provider's result and throws NullPointerException if it is null.
        return Preconditions.checkNotNull(module.providePreferences(preferencesImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PreferencesConfig get() {
        return providePreferences();
    }
}
