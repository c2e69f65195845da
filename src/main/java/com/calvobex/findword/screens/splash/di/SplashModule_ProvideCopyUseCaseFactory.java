/*
 * Turns a SplashModule and four providers into a CopyFileDataToDBUseCase. Each get() pulls a value
 * from every provider, passes them to the module's method and rejects a null result. The splash
 * component creates it through create() and wraps it in DoubleCheck, so its get() runs once per
 * component there.
 */
package com.calvobex.findword.screens.splash.di;

import android.content.Context;

import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;
import com.calvobex.findword.domain.interactor.splash.CopyFileDataToDBUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideCopyUseCaseFactory implements Factory<CopyFileDataToDBUseCase> {
    /**
     * The module is kept as an instance because provideCopyFileDataToDBUseCase is an instance
     * method.
     */
    private final SplashModule module;
    private final Provider<Context> contextProvider;
    private final Provider<MenuItemRepository> menuItemRepositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public SplashModule_ProvideCopyUseCaseFactory(
            SplashModule module,
            Provider<Context> contextProvider,
            Provider<MenuItemRepository> menuItemRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.menuItemRepositoryProvider = menuItemRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public CopyFileDataToDBUseCase get() {
        // Arguments are fetched in parameter order: context, repository, executor, then
        // post-execution thread. A provider that throws stops the call before the module runs, and
        // a null result from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideCopyFileDataToDBUseCase(contextProvider.get(), menuItemRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor, and this is the form the splash component calls.
     */
    public static SplashModule_ProvideCopyUseCaseFactory create(
            SplashModule module,
            Provider<Context> contextProvider,
            Provider<MenuItemRepository> menuItemRepositoryProvider,
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new SplashModule_ProvideCopyUseCaseFactory(
                module, contextProvider, menuItemRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }
}
