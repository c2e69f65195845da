package com.calvobex.findword.preferences;

import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the master id from the given shared preferences.
 */
public final class SharedPreferencesStore implements PreferencesConfig {

    private final SharedPreferences sharedPreferences;

    /**
     * Getting master id from shared preferences.
     * @param sharedPreferences shared preferences file.
     */
    public SharedPreferencesStore(SharedPreferences sharedPreferences) {
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public String getPreferencesName() {
        // Missing key yields an empty string, never null here, so DatabaseInitializer will still
        // call configure.
        return sharedPreferences.getString(masterIdKey, "");
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Deprecated
    public static final Companion companion;
    /**
     * Key under which the master id is stored; renaming it loses previously saved ids.
     */
    private static String masterIdKey = "MASTER_ID";

    static {
        companion = new Companion(null);
        masterIdKey = "MASTER_ID";
    }
}
