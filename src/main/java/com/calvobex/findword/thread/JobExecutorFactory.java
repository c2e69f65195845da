package com.calvobex.findword.thread;

import dagger.internal.Factory;

/**
 * Shares one stateless factory, but each get makes a new JobExecutor with its own pool.
 */
public final class JobExecutorFactory implements Factory<JobExecutor> {

    private static final JobExecutorFactory instance = new JobExecutorFactory();

    public static JobExecutorFactory create() {
        return instance;
    }

    @Override
    public JobExecutor get() {
        // Not cached: two calls give two independent pools of up to 5 threads each, unless a scope
        // wraps this factory.
        return new JobExecutor();
    }
}
