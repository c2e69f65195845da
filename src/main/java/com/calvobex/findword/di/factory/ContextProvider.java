/*
 * Supplies the AppModule's Context and rejects null with NullPointerException; get uses the held
 * module, while the static proxyProvideContext runs the same check on any module passed in.
 */
package com.calvobex.findword.di.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {

    private final AppModule module;

    public ContextProvider(AppModule module) {
        this.module = module;
    }

    public static ContextProvider create(AppModule module) {
        return new ContextProvider(module);
    }

    /**
     * Lets a caller without a ContextProvider instance read and null-check a module's Context
     * directly.
     */
    public static Context proxyProvideContext(AppModule instance) {
        return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Context provideContext() {
        return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext();
    }
}
