/*
 * Adapts AppModule.provideBillingClient to the Factory interface: the Context is pulled from the
 * injected provider first, then passed to the module, and a null result raises
 * NullPointerException.
 */
package com.calvobex.findword.di.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

/**
 * Each get() creates a new Billing through AppModule, using the Context resolved at that moment.
 */
public final class BillingClientProvider implements Factory<Billing> {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    public BillingClientProvider(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static BillingClientProvider create(AppModule module, Provider<Context> contextProvider) {
        return new BillingClientProvider(module, contextProvider);
    }

    public Billing provideBillingClient() {
        // If the context provider throws, the call stops before any Billing or LicenseKeyProvider
        // is made.
        return Preconditions.checkNotNull(module.provideBillingClient(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Billing get() {
        return provideBillingClient();
    }
}
