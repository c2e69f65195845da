package com.calvobex.findword.di.factory;

import com.calvobex.findword.thread.ThreadExecutor;
import com.calvobex.findword.thread.ThreadExecutor2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes ThreadExecutor as ThreadExecutor2; the instance returned is whatever the ThreadExecutor
 * provider gives.
 */
public final class JobExecutorProvider implements Factory<ThreadExecutor2> {

    private final AppModule module;

    private final Provider<ThreadExecutor> jobExecutorProvider;

    public JobExecutorProvider(AppModule module, Provider<ThreadExecutor> jobExecutorProvider) {
        this.module = module;
        this.jobExecutorProvider = jobExecutorProvider;
    }

    public static JobExecutorProvider create(AppModule module, Provider<ThreadExecutor> jobExecutorProvider) {
        return new JobExecutorProvider(module, jobExecutorProvider);
    }

    public ThreadExecutor2 provideJobExecutor() {
        // Fails with NullPointerException if the ThreadExecutor provider or the module yields
        // null.
        return Preconditions.checkNotNull(module.provideJobExecutor(jobExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ThreadExecutor2 get() {
        return provideJobExecutor();
    }
}
