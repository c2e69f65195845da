/*
 * Dagger factory that builds a new SharedPreferencesStore on each get call. It fetches the
 * SharedPreferences from the provider at that moment, not at construction.
 */
package com.calvobex.findword.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesStoreFactory implements Factory<SharedPreferencesStore> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public SharedPreferencesStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static SharedPreferencesStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new SharedPreferencesStoreFactory(sharedPreferencesProvider);
    }

    @Override
    public SharedPreferencesStore get() {
        // The provider is read on every call, so a provider returning different instances yields
        // stores over different preferences.
        return new SharedPreferencesStore(sharedPreferencesProvider.get());
    }
}
