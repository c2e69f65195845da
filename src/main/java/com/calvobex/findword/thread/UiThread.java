/*
 * Delivers use case results on the Android main thread by returning its Scheduler.
 */
package com.calvobex.findword.thread;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class UiThread implements PostExecutionThread {

    @Override
    public Scheduler getScheduler() {
        Scheduler schedule = AndroidSchedulers.mainThread();
        // Fails at once if the main-thread Scheduler is null rather than returning null.
        Intrinsics.checkExpressionValueIsNotNull(schedule, "AndroidSchedulers.mainThread()");
        return schedule;
    }
}
