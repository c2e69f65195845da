/*
 * Fetches, for one menu number, a word together with its cell positions from LevelDataRepository
 * and returns them as a WordPlacement. Params carries only the menu number; buildUseCaseObservable
 * passes it on and returns the repository's Single unchanged. WordPlacement is the value type of
 * that result: it pairs a String with a list of Pair<Integer, Integer> and defines equality over
 * both.
 */
package com.calvobex.findword.domain.usecase;

import kotlin.Pair;

import com.calvobex.findword.domain.ObservableUseCase;
import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;

import io.reactivex.Single;

import java.util.List;
import java.util.Objects;

public final class GetWordPlacement extends ObservableUseCase<GetWordPlacement.WordPlacement, GetWordPlacement.Params> {

    private final LevelDataRepository repository;

    public GetWordPlacement(LevelDataRepository levelRepository,
                       ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread){
        super(threadExecutor, postExecutionThread);
        repository = levelRepository;
    }

    @Override
    protected Single<WordPlacement> buildUseCaseObservable(Params params) {
        // No level number is sent, so which level's word comes back is decided by the repository
        // alone.
        return repository.getWordPlacement(params.getMenuNumber());
    }

    public static final class Params{
        private final int menuNumber;

        public Params(int menuNumber) {
            this.menuNumber = menuNumber;
        }

        public int getMenuNumber() {
            return menuNumber;
        }

        @Override
        public boolean equals(Object other){
            if(this == other)
                return true;
            if(!(other instanceof Params))
                return false;
            Params params = (Params) other;
            // Equality and hash rest only on menuNumber, so Params(3) equals any other Params(3)
            // and hashes to 3.
            return (menuNumber == params.menuNumber);
        }

        @Override
        public int hashCode() {
            return menuNumber;
        }

        @Override
        public String toString() {
            return "Params(menuNumber=" + menuNumber +")";
        }
    }

    public static final class WordPlacement{
        private final String word;
        /**
         * The list is stored as the reference passed in and is returned by getPositions without
         * copying. Changes made through that list show up in this object and in its equals and
         * hashCode.
         */
        private final List<Pair<Integer, Integer>> positions;

        public WordPlacement(String word, List<Pair<Integer, Integer>> positions) {
            this.word = word;
            this.positions = positions;
        }

        public String getWord() {
            return word;
        }

        public List<Pair<Integer, Integer>> getPositions() {
            return positions;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof WordPlacement))
                return false;
            WordPlacement returnObject = (WordPlacement) other;
            // Objects.equals lets either field be null, so two placements with a null word and
            // equal position lists are equal.
            return Objects.equals(word, returnObject.word) && Objects.equals(positions, returnObject.positions);
        }

        @Override
        public int hashCode() {
            // A null word or a null list counts as 0. For word "a" and null positions, the hash is
            // 97 * 31 = 3007.
            int result = word != null ? word.hashCode() : 0;
            result = 31 * result + (positions != null ? positions.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ReturnObject(word=" + word +", " +
                    "positions=" + positions + ")";
        }
    }
}
