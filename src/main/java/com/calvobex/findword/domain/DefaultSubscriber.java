package com.calvobex.findword.domain;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Default subscriber based on [DisposableSingleObserver] with empty callbacks,
 * so subclasses can only override needed methods
 */
public class DefaultSubscriber<T> extends DisposableSingleObserver<T> {

    /**
     * Default swallows errors; override to report them.
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    /**
     * Default ignores the value.
     */
    @Override
    public void onSuccess(T t) {
    }
}
