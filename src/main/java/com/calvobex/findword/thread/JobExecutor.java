package com.calvobex.findword.thread;

import kotlin.jvm.internal.Intrinsics;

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
public final class JobExecutor implements ThreadExecutor {

    /**
     * Pool backing execute; created once per JobExecutor instance.
     */
    private final ThreadPoolExecutor threadPoolExecutor;

    @Override
    public void execute(Runnable runnable) {
        // Rejects a null runnable before it reaches the pool.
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
        /**
         * Static, so shared by every factory; only the counter is per instance.
         */
        private static String namePrefix = "android_";
        /**
         * Starts at 0 for each factory instance.
         */
        private int threadNumber;
    }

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

    /**
     * Each instance starts its own pool, and core threads are not timed out, so up to 5 threads
     * live as long as this executor.
     */
    public JobExecutor() {
        // Unbounded queue: excess tasks wait instead of being rejected.
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        NamedThreadFactory threadFactory = new NamedThreadFactory();
        // Threads are made lazily, one per task until 5 exist; keepAliveTime applies only to
        // threads above the core count.
        this.threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, workQueue, threadFactory);
    }
}
