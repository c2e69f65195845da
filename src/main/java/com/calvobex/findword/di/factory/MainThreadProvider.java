/*
 * Supplies the PostExecutionThread: get asks the injected provider for a UiThread, and
 * AppModule.provideMainThread returns that same object typed as the interface, so the UiThread
 * provider decides how long the result lives.
 */
package com.calvobex.findword.di.factory;

import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.UiThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainThreadProvider implements Factory<PostExecutionThread> {

    private final AppModule module;

    private final Provider<UiThread> mainThreadProvider;

    public MainThreadProvider(AppModule module, Provider<UiThread> mainThreadProvider) {
        this.module = module;
        this.mainThreadProvider = mainThreadProvider;
    }

    public static MainThreadProvider create(AppModule module, Provider<UiThread> mainThreadProvider) {
        return new MainThreadProvider(module, mainThreadProvider);
    }

    public PostExecutionThread provideMainThread() {
        // Throws NullPointerException with the given message if the UiThread provider yields null,
        // since the module passes that value through unchanged.
        return Preconditions.checkNotNull(module.provideMainThread(mainThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PostExecutionThread get() {
        return provideMainThread();
    }
}
