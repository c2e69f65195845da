package com.calvobex.findword.domain;

import kotlin.jvm.internal.Intrinsics;

import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This class represents a execution unit for different use cases.
 *
 * @param <T> the return type of the Use Case
 * @param <Params> Request Object (wrapper for params from user input)
 * @see Single
 * @see PostExecutionThread
 * @see ThreadExecutor
 */
public abstract class ObservableUseCase<T, Params> {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    /**
     * Collects every subscription made by execute; it is never cleared or disposed in this class.
     */
    private final CompositeDisposable disposables;

    public ObservableUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        Intrinsics.checkParameterIsNotNull(threadExecutor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Building a single which will be used to perform a task.
     *
     * @param params Request Object
     * @return Single task
     */
    protected abstract Single<T> buildUseCaseObservable(Params params);

    /**
     * Each call adds a new subscription to disposables, so repeated calls accumulate.
     */
    public void execute(Params params, DisposableSingleObserver<T> observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        Single<T> observable = buildUseCaseObservable(params);
        // Work on the thread executor, result delivered on the post-execution scheduler.
        observable = observable.subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());

        Disposable disposable = observable.subscribeWith(observer);
        this.disposables.add(disposable);
    }
}
