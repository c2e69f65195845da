package com.calvobex.findword.domain.usecase;

import kotlin.Pair;

import com.calvobex.findword.domain.ObservableUseCase;
import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;

import io.reactivex.Single;

/**
 * Use case that returns the x and y of a random first letter not found yet at the menu item's
 * current level, looked up by menu number only.
 */
public final class GetLetterHint extends ObservableUseCase<Pair<Integer, Integer>, GetLetterHint.Params> {

    /**
     * Set once in the constructor and used for every hint request.
     */
    private final LevelDataRepository repository;

    /**
     * No null checks; a null repository fails only when the observable is built.
     */
    public GetLetterHint(LevelDataRepository levelRepository,
                              ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread){
        super(threadExecutor, postExecutionThread);
        repository = levelRepository;
    }

    /**
     * The Pair comes from the repository as is; this class does not check or reorder its two
     * values.
     */
    @Override
    protected Single<Pair<Integer, Integer>> buildUseCaseObservable(Params params) {
        // Only the menu number is sent; the repository reads the menu item's current level.
        return repository.getRandomWordPosition(params.getMenuNumber());
    }

    /**
     * Immutable key holding just the menu number; two Params with the same number are equal.
     */
    public static final class Params{
        private final int menuNumber;

        public Params(int menuNumber) {
            this.menuNumber = menuNumber;
        }

        public int getMenuNumber() {
            return menuNumber;
        }

        /**
         * The instanceof test rejects null and other types; Params is final, so equality is
         * symmetric.
         */
        @Override
        public boolean equals(Object other){
            if(this == other)
                return true;
            if(!(other instanceof Params))
                return false;
            Params params = (Params) other;
            return (menuNumber == params.menuNumber);
        }

        @Override
        public int hashCode() {
            // The menu number itself is the hash, matching equals.
            return menuNumber;
        }

        @Override
        public String toString() {
            // For menu number 2 this gives "Params(menuNumber=2)".
            return "Params(menuNumber=" + menuNumber +")";
        }
    }
}
