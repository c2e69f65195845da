package com.calvobex.findword.di.factory;

import com.calvobex.findword.thread.JobExecutor;
import com.calvobex.findword.thread.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes JobExecutor as ThreadExecutor; the instance returned is whatever the JobExecutor
 * provider gives.
 */
public final class JobExecutorProvider implements Factory<ThreadExecutor> {

    private final AppModule module;

    private final Provider<JobExecutor> jobExecutorProvider;

    public JobExecutorProvider(AppModule module, Provider<JobExecutor> jobExecutorProvider) {
        this.module = module;
        this.jobExecutorProvider = jobExecutorProvider;
    }

    public static JobExecutorProvider create(AppModule module, Provider<JobExecutor> jobExecutorProvider) {
        return new JobExecutorProvider(module, jobExecutorProvider);
    }

    public ThreadExecutor provideJobExecutor() {
        // Fails with NullPointerException if the JobExecutor provider or the module yields
        // null.
        return Preconditions.checkNotNull(module.provideJobExecutor(jobExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ThreadExecutor get() {
        return provideJobExecutor();
    }
}
