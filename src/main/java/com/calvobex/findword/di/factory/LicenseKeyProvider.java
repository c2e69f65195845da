package com.calvobex.findword.di.factory;

import org.b.a.a.f;

/**
 * Billing configuration that supplies the app's public key.
 */
public final class LicenseKeyProvider extends f.c {
    /**
     * Package-private so only this package, in practice AppModule, can create it.
     */
    LicenseKeyProvider() {
    }

    @Override
    public String a() {
        return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    }
}
