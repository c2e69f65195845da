/*
 * Turns a completion query for one level of one menu item into a use case. Params carries the menu
 * number and the level id, and buildUseCaseObservable forwards both to
 * LevelDataRepository.isLevelCompleted, returning its Single<Boolean> unchanged. The thread
 * executor and post-execution thread go to the ObservableUseCase base class.
 */
package com.calvobex.findword.domain.usecase;

import com.calvobex.findword.domain.ObservableUseCase;
import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;

import io.reactivex.Single;

public final class CheckLevelCompleted extends ObservableUseCase<Boolean, CheckLevelCompleted.Params> {

    private final LevelDataRepository repository;

    public CheckLevelCompleted(LevelDataRepository levelRepository,
                               ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread){
        super(threadExecutor, postExecutionThread);
        repository = levelRepository;
    }

    @Override
    protected Single<Boolean> buildUseCaseObservable(Params params) {
        // Both arguments are int, so swapping them would still compile; the menu number must come
        // first and the level id second.
        return repository.isLevelCompleted(params.getMenuNumber(), params.getLevelId());
    }

    public static final class Params{
        private final int menuNumber;
        private final int levelId;

        public Params(int menuNumber, int levelId) {
            this.menuNumber = menuNumber;
            this.levelId = levelId;
        }

        public int getMenuNumber() {
            return menuNumber;
        }

        public int getLevelId() {
            return levelId;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other)
                return true;
            if(!(other instanceof Params))
                return false;
            Params params = (Params) other;
            // Both fields must match, so Params(1, 2) is not equal to Params(2, 1).
            return (menuNumber == params.menuNumber) && (levelId == params.levelId);
        }

        @Override
        public int hashCode() {
            // Combines the ids as 31 * menuNumber + levelId, so Params(2, 3) hashes to 65.
            // Params(0, 65) also gives 65, but equals still tells the two apart.
            return 31 * menuNumber + levelId;
        }

        @Override
        public String toString() {
            return "Params(menuNumber=" + menuNumber +", " +
                         "levelId=" + levelId +")";
        }
    }
}
