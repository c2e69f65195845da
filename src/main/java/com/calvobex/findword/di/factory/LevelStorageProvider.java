/*
 * Supplies a LevelDataRepository: each get resolves a RealmGameRepository from the injected
 * provider, and AppModule wraps it in a new LevelDataRepository, so repeated calls yield distinct
 * repositories even when the underlying RealmGameRepository is shared.
 */
package com.calvobex.findword.di.factory;

import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.di.RealmGameRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LevelStorageProvider implements Factory<LevelDataRepository> {

    private final AppModule module;

    private final Provider<RealmGameRepository> levelDiskDataStorageProvider;

    public LevelStorageProvider(AppModule module, Provider<RealmGameRepository> levelDiskDataStorageProvider) {
        this.module = module;
        this.levelDiskDataStorageProvider = levelDiskDataStorageProvider;
    }

    public static LevelStorageProvider create(AppModule module, Provider<RealmGameRepository> levelDiskDataStorageProvider) {
        return new LevelStorageProvider(module, levelDiskDataStorageProvider);
    }

    public LevelDataRepository provideLevelStorage() {
        // Only the module's result is null-checked; the RealmGameRepository from the provider is
        // passed on without a check.
        return Preconditions.checkNotNull(module.provideLevelStorage(levelDiskDataStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LevelDataRepository get() {
        return provideLevelStorage();
    }
}
