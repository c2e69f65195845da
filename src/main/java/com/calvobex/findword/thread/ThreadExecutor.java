package com.calvobex.findword.thread;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Class used to implement background jobs
 *
 * @property corePoolSize how many threads are kept in the pool even if they are idle
 * @property maximumPoolSize maximum number of running threads
 * @property keepAliveTime amount of time before the extra threads are terminated
 */
public final class ThreadExecutor implements ThreadExecutor2 {

    /**
     * Pool backing execute; created once per ThreadExecutor instance.
     */
    private final ThreadPoolExecutor threadPoolExecutor;

    @Override
    public void execute(Runnable runnable) {
        Intrinsics.checkParameterIsNotNull(runnable, "runnable");
        this.threadPoolExecutor.execute(runnable);
    }

    private static final class NamedThreadFactory implements ThreadFactory {

        public NamedThreadFactory() {
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Intrinsics.checkParameterIsNotNull(runnable, "runnable");
            // Names run android_0, android_1 and so on; the counter is per factory and not
            // synchronized, so concurrent creation could repeat a name.
            return new Thread(runnable, namePrefix + threadNumber++);
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public static final Companion companion;
        private static String namePrefix = "android_";
        /**
         * Starts at 0 for each factory instance.
         */
        private int threadNumber;

        static {
            companion = new Companion(null);
            namePrefix = "android_";
        }
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Deprecated
    public static final Companion companion;
    /**
     * With an unbounded queue the pool never grows past these 5 core threads, so maximumPoolSize
     * 10 is never reached.
     */
    private static int corePoolSize = 5;
    private static int maximumPoolSize = 10;
    /**
     * Interpreted in seconds by the constructor below.
     */
    private static int keepAliveTime = 10;

    static {
        companion = new ThreadExecutor.Companion(null);
        corePoolSize = 5;
        maximumPoolSize = 10;
        keepAliveTime = 10;
    }

    public ThreadExecutor() {
        // Unbounded queue: excess tasks wait instead of being rejected.
        LinkedBlockingQueue workQueue = new LinkedBlockingQueue();
        NamedThreadFactory threadFactory = new NamedThreadFactory();
        this.threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, (long)keepAliveTime, TimeUnit.SECONDS, (BlockingQueue)workQueue, (ThreadFactory)threadFactory);
    }
}
