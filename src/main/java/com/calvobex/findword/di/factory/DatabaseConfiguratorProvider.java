/*
 * Supplies a DatabaseConfigurator by passing the RealmInitializer from the injected provider
 * through AppModule.provideDatabaseConfigurator, which returns it as is. The instance path through
 * get and the static proxy, which takes a module and an initializer, both throw
 * NullPointerException on a null result.
 */
package com.calvobex.findword.di.factory;

import com.calvobex.findword.database.config.DatabaseConfigurator;
import com.calvobex.findword.realm.RealmInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfiguratorProvider implements Factory<DatabaseConfigurator> {

    /**
     * Queried on each provideDatabaseConfigurator call; its result is the object that gets
     * returned.
     */
    private final Provider<RealmInitializer> databaseConfiguratorProvider;

    private final AppModule module;

    public DatabaseConfiguratorProvider(AppModule module, Provider<RealmInitializer> databaseConfiguratorProvider) {
        this.module = module;
        this.databaseConfiguratorProvider = databaseConfiguratorProvider;
    }

    /**
     * Used when the caller already holds the RealmInitializer, so no Provider lookup happens.
     */
    public static DatabaseConfigurator proxyProvideDatabaseConfigurator(AppModule instance, RealmInitializer databaseConfigurator) {
        return Preconditions.checkNotNull(instance.provideDatabaseConfigurator(databaseConfigurator), "Cannot return null from a non-@Nullable @Provides method");
    }

    public DatabaseConfigurator provideDatabaseConfigurator() {
        // The null check covers the module result.
        return Preconditions.checkNotNull(module.provideDatabaseConfigurator(databaseConfiguratorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DatabaseConfigurator get() {
        return provideDatabaseConfigurator();
    }
}
