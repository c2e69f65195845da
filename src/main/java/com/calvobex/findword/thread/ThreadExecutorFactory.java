package com.calvobex.findword.thread;

import dagger.internal.Factory;

/**
 * Shares one stateless factory, but each get makes a new ThreadExecutor with its own pool.
 */
public final class ThreadExecutorFactory implements Factory<ThreadExecutor> {

    private static final ThreadExecutorFactory instance = new ThreadExecutorFactory();

    public static ThreadExecutorFactory create() {
        return instance;
    }

    @Override
    public ThreadExecutor get() {
        return new ThreadExecutor();
    }
}
