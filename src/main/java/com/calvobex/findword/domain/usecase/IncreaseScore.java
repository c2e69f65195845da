/*
 * Forwards a score increment to LevelDataRepository.addScore and exposes the repository's Single
 * as the stream of the use case. The executor and post-execution thread go only to the
 * ObservableUseCase constructor, so any thread handling happens there. Params wraps the single int
 * increment and compares by value.
 */
package com.calvobex.findword.domain.usecase;

import com.calvobex.findword.domain.ObservableUseCase;
import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;

import io.reactivex.Single;

/**
 * Use case that adds a score value to the stored score and returns the new total.
 */
public final class IncreaseScore extends ObservableUseCase<Integer, IncreaseScore.Params> {

    private final LevelDataRepository repository;

    public IncreaseScore(LevelDataRepository levelRepository,
                    ThreadExecutor threadExecutor,
                    PostExecutionThread postExecutionThread){
        super(threadExecutor, postExecutionThread);
        repository = levelRepository;
    }

    @Override
    protected Single<Integer> buildUseCaseObservable(Params params) {
        // The value is not checked, so a zero, negative or very large increment goes straight to
        // the repository, which decides how the total changes.
        return repository.addScore(params.getScoreValue());
    }

    public static final class Params{

        private final int scoreValue;

        public Params(int scoreValue) {
            this.scoreValue = scoreValue;
        }

        public int getScoreValue() {
            return scoreValue;
        }

        /**
         * Two Params are equal exactly when their increments match: new Params(5) equals another
         * new Params(5) but not new Params(6).
         */
        @Override
        public boolean equals(Object other){
            if(this == other)
                return true;
            if(!(other instanceof Params))
                return false;
            Params params = (Params) other;
            return (scoreValue == params.scoreValue);
        }

        @Override
        public int hashCode() {
            // Using the int itself as the hash gives equal Params equal hashes, as the equals
            // contract requires.
            return scoreValue;
        }

        @Override
        public String toString() {
            return "Params(scoreValue=" + scoreValue +")";
        }
    }
}
