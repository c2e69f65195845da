/*
 * Reads the current coin count from LevelDataRepository as a Single<Integer> use case. The query
 * needs no input, so it is keyed by the EmptyParams singleton, which buildUseCaseObservable
 * ignores.
 */
package com.calvobex.findword.domain.usecase;

import com.calvobex.findword.domain.ObservableUseCase;
import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;

import io.reactivex.Single;

/**
 * Use case that returns the stored coins; it takes no input.
 */
public final class GetCoins extends ObservableUseCase<Integer, GetCoins.EmptyParams> {

    private final LevelDataRepository repository;

    public GetCoins(LevelDataRepository levelRepository,
                         ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread){
        super(threadExecutor, postExecutionThread);
        repository = levelRepository;
    }

    @Override
    protected Single<Integer> buildUseCaseObservable(EmptyParams params) {
        return repository.getCoins();
    }

    public static final class EmptyParams {
        /**
         * The private constructor makes INSTANCE the only EmptyParams callers can obtain. Because
         * of that, the class needs no equals or hashCode and identity comparison is enough.
         */
        public static final EmptyParams INSTANCE = new EmptyParams();

        private EmptyParams() {}
    }
}
