/*
 * Persists the state of one word in a level. Params gathers the menu item number, level number,
 * word number, a CellStatus and a color, and buildUseCaseCompletable unpacks them into one
 * LevelDataRepository.saveWord call. The status is converted with getValue before it is sent, so
 * the repository receives that value rather than the CellStatus object. The result is a
 * Completable, built through the UseCase base class as in FinishMenuItem and IncreaseLevel.
 */
package com.calvobex.findword.domain.usecase;

import com.calvobex.findword.domain.UseCase;
import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.model.CellStatus;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;

import io.reactivex.Completable;

import java.util.Objects;

public final class SaveWordStatus extends UseCase<SaveWordStatus.Params> {

    private final LevelDataRepository repository;

    public SaveWordStatus(LevelDataRepository levelRepository,
                            ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        repository = levelRepository;
    }

    @Override
    protected Completable buildUseCaseCompletable(Params params) {
        // Arguments go in a fixed order: menu item, level, word, status value, color. All but the
        // status are int, so a swapped pair would still compile. getStatus() must not be null
        // here, or the getValue call throws a NullPointerException.
        return repository .saveWord(params.getMenuItemNumber(),
                                    params.getLevelNumber(),
                                    params.getWordNumber(),
                                    params.getStatus().getValue(),
                                    params.getColor());
    }

    public static final class Params {
        private final int menuItemNumber;
        private final int levelNumber;
        private final int wordNumber;
        private final CellStatus status;
        private final int color;

        /**
         * The constructor checks nothing: status may be null, and any int is accepted for the ids
         * and the color.
         */
        public Params(int menuItemNumber,
                      int levelNumber,
                      int wordNumber,
                      CellStatus status,
                      int color) {
            this.menuItemNumber = menuItemNumber; this.levelNumber = levelNumber;
            this.wordNumber = wordNumber; this.status = status; this.color = color;
        }

        public int getMenuItemNumber() {
            return menuItemNumber;
        }

        public int getLevelNumber() {
            return levelNumber;
        }

        public int getWordNumber() {
            return wordNumber;
        }

        public CellStatus getStatus() {
            return status;
        }

        public int getColor() {
            return color;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other)
                return true;
            if(!(other instanceof Params))
                return false;
            Params params = (Params) other;
            // All five fields must match. Status is compared with Objects.equals, so two Params
            // with a null status can still be equal.
            return (menuItemNumber == params.menuItemNumber && levelNumber == params.levelNumber) &&
                        wordNumber == params.wordNumber && Objects.equals(status, params.status) &&
                        color == params.color;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with factor 31, with a null status counting as
            // 0. For (1, 2, 3, null, 0) the running value goes 1, 33, 1026, 31806, 985986. Large
            // values wrap in int arithmetic without error.
            int result = menuItemNumber;
            result = 31 * result + levelNumber;
            result = 31 * result + wordNumber;
            result = 31 * result + (status != null ? status.hashCode() : 0);
            result = 31 * result + color;
            return result;
        }

        @Override
        public String toString() {
            return "Params(menuItemNumber=" + menuItemNumber + ", levelNumber=" + levelNumber +", " +
                                "wordNumber=" + wordNumber  + ", status=" + status + ", color=" + color +")";
        }
    }
}
