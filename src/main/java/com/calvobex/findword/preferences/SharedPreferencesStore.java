package com.calvobex.findword.preferences;

import android.content.SharedPreferences;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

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
    public String getMasterId() {
        // Missing key yields the built-in master id, never null here, so StorageInitializer will
        // still call configure.
        return sharedPreferences.getString(masterIdKey, defaultMasterId);
    }

    /**
     * Key under which the master id is stored; renaming it loses previously saved ids.
     */
    private static String masterIdKey = "MASTER_ID";
    /**
     * Master id used while none is stored: the Base64 form of the database's built-in key.
     */
    private static final String defaultMasterId = Base64.encodeToString(
            "aaaa000000000000000000000000000000000000000000000000000000000000".getBytes(Charsets.UTF_8), Base64.NO_WRAP);
}
