package com.calvobex.findword.domain;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Default [CompletableObserver] with empty implementations of all callbacks
 * so subclasses can only override needed methods
 */
public class DefaultObserver implements CompletableObserver {

    /**
     * Completion is ignored by default.
     */
    @Override
    public void onComplete() {
    }

    /**
     * Errors are swallowed unless a subclass overrides this.
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
    }
}
