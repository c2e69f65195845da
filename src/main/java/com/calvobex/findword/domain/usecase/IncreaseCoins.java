/*
 * Adds a coin amount to the stored total by calling LevelDataRepository.addCoins inside a
 * Single<Integer> use case. Params holds the single amount, and the threading objects go only to
 * the ObservableUseCase base class.
 */
package com.calvobex.findword.domain.usecase;

import com.calvobex.findword.domain.ObservableUseCase;
import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;

import io.reactivex.Single;

/**
 * Use case that adds a coins value to the stored coins and returns the new total.
 */
public final class IncreaseCoins extends ObservableUseCase<Integer, IncreaseCoins.Params> {

    private final LevelDataRepository repository;

    public IncreaseCoins(LevelDataRepository levelRepository,
                         ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread){
        super(threadExecutor, postExecutionThread);
        repository = levelRepository;
    }

    @Override
    protected Single<Integer> buildUseCaseObservable(Params params) {
        // Only the coins value is passed; no menu or level id takes part in this update.
        return repository.addCoins(params.getCoinsValue());
    }

    public static final class Params{

        /**
         * The amount is not range-checked here, so zero or a negative amount reaches addCoins as
         * it is.
         */
        private final int coinsValue;

        public Params(int coinsValue) {
            this.coinsValue = coinsValue;
        }

        public int getCoinsValue() {
            return coinsValue;
        }

        /**
         * Params with the same amount are equal, and hashCode returns that amount, so Params(50)
         * hashes to 50 and equal objects share a hash.
         */
        @Override
        public boolean equals(Object other){
            if(this == other)
                return true;
            if(!(other instanceof Params))
                return false;
            Params params = (Params) other;
            return (coinsValue == params.coinsValue);
        }

        @Override
        public int hashCode() {
            return coinsValue;
        }

        @Override
        public String toString() {
            return "Params(coinsValue=" + coinsValue +")";
        }
    }
}
