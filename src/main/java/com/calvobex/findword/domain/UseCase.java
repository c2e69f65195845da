package com.calvobex.findword.domain;

import kotlin.jvm.internal.Intrinsics;

import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This class represents a execution unit for different use cases.
 *
 * @param <Params> Request Object (wrapper for params from user input)
 * @see Completable
 * @see PostExecutionThread
 * @see ThreadExecutor
 */
public abstract class UseCase<Params> {

    /**
     * Work runs here via subscribeOn; results move to postExecutionThread.
     */
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    public UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        Intrinsics.checkParameterIsNotNull(threadExecutor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Building a completable which will be used to perform a task.
     *
     * @param params Request Object
     * @return Completable task
     */
    protected abstract Completable buildUseCaseCompletable(Params params);

    /**
     * Subscribes immediately; params may be null as far as this method checks.
     */
    public void execute(Params params, CompletableObserver observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        Completable completable = buildUseCaseCompletable(params);
        // subscribeOn picks the worker for the build and run, observeOn moves callbacks to the
        // post-execution scheduler.
        Completable observable = completable.subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
        // No Disposable is kept here, so the caller cannot cancel through this class.
        observable.subscribe(observer);

    }
}
