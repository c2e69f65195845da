/*
 * Wraps a coin-threshold query on the level data repository as a use case. The caller builds a
 * Params with a coin value, and buildUseCaseObservable hands that number to the repository and
 * returns its Single<Boolean> as is. The thread executor and post-execution thread are only passed
 * to the ObservableUseCase base class.
 */
package com.calvobex.findword.domain.usecase;

import com.calvobex.findword.domain.ObservableUseCase;
import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;

import io.reactivex.Single;

/**
 * Use case that emits whether the stored coins reach the given coin value.
 */
public final class CheckCoins extends ObservableUseCase<Boolean, CheckCoins.Params> {

    /**
     * Set once in the constructor; every build reads from this same repository.
     */
    private final LevelDataRepository repository;

    public CheckCoins(LevelDataRepository levelRepository,
                       ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread){
        super(threadExecutor, postExecutionThread);
        repository = levelRepository;
    }

    @Override
    protected Single<Boolean> buildUseCaseObservable(Params params) {
        return repository.hasEnoughCoins(params.getCoins());
    }

    public static final class Params{
        private final int coins;

        public Params(int coins) {
            this.coins = coins;
        }

        public int getCoins() {
            return coins;
        }

        /**
         * Two Params are equal exactly when their coin values match, so Params(10) equals any
         * other Params(10).
         */
        @Override
        public boolean equals(Object other) {
            if(this == other)
                return true;
            if(!(other instanceof Params))
                return false;
            Params params = (Params) other;
            return (coins == params.coins);
        }

        @Override
        public int hashCode() {
            // The coin value itself serves as the hash, which agrees with equals:
            // Params(10).hashCode() is 10.
            return coins;
        }

        @Override
        public String toString() {
            return "Params(coins=" + coins +")";
        }
    }
}
