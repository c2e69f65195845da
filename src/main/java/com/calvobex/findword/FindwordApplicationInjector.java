/*
 * Static helper that AppComponentImpl calls during injectApplication to write a StorageInitializer
 * straight into the application's public field.
 */
package com.calvobex.findword;

import com.calvobex.findword.core.storage.init.StorageInitializer;

public final class FindwordApplicationInjector {
    public static void injectStorageInitializer(FindwordApplication instance,
                                                StorageInitializer storageInitializer) {
        instance.storageInitializator = storageInitializer;
    }

}
