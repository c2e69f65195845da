package com.calvobex.findword.preferences;

public interface PreferencesConfig {

    PreferencesName PREFERENCES_NAME = PreferencesName.INSTANCE;

    /**
     * @return master id kept in the preferences
     */
    String getMasterId();

    /**
     * Holds the fixed preferences file name, separate from the master id returned by
     * getMasterId.
     */
    final class PreferencesName {

        private static String preferencesName;

        private PreferencesName() {

        }

        public final String getPreferencesName() {
            return preferencesName;
        }

        static final PreferencesName INSTANCE;

        static {
            INSTANCE = new PreferencesName();
            // Set in the static block, so the name is available once the class loads.
            preferencesName = "app_prefs";
        }
    }
}
