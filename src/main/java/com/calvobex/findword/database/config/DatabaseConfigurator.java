package com.calvobex.findword.database.config;

/**
 * Applies the database setup keyed by the master id.
 */
public interface DatabaseConfigurator {
    /**
     * Configure database to work with our application
     * @param preferencesMasterId master id kept in the preferences
     */
    void configure(String preferencesMasterId);
}
