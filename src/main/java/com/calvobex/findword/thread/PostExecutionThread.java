/*
 * Supplies the Scheduler that use cases pass to observeOn for delivering results.
 */
package com.calvobex.findword.thread;

import io.reactivex.Scheduler;

public interface PostExecutionThread {

    Scheduler getScheduler();
}
