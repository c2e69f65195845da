/*
 * Reads the master id from the preferences and passes it to the database configurator. Both
 * collaborators are null-checked in the constructor, so initialize relies only on these two
 * fields.
 */
package com.calvobex.findword.core.storage.init;

import kotlin.jvm.internal.Intrinsics;

import com.calvobex.findword.database.config.DatabaseConfigurator;
import com.calvobex.findword.preferences.PreferencesConfig;

public final class StorageInitializer {

    private final PreferencesConfig preferences;
    private final DatabaseConfigurator databaseConfigurator;

    public StorageInitializer(PreferencesConfig preferences, DatabaseConfigurator databaseConfigurator) {
        Intrinsics.checkParameterIsNotNull(preferences, "preferences");
        Intrinsics.checkParameterIsNotNull(databaseConfigurator, "databaseConfigurator");
        this.preferences = preferences;
        this.databaseConfigurator = databaseConfigurator;
    }

    public final void initialize() {
        String masterId = preferences.getMasterId();
        // A null master id skips configuration entirely, so the database is left untouched.
        if (masterId != null) {
            databaseConfigurator.configure(masterId);
        }
    }
}
