package com.calvobex.findword.di.factory;

import org.solovyev.android.checkout.Billing;

/**
 * Billing configuration that supplies the app's public key.
 */
public final class LicenseKeyProvider extends Billing.DefaultConfiguration {
    /**
     * Package-private so only this package, in practice AppModule, can create it.
     */
    LicenseKeyProvider() {
    }

    @Override
    public String getPublicKey() {
        return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    }
}
