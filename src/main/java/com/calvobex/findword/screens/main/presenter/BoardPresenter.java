package com.calvobex.findword.screens.main.presenter;

import com.calvobex.findword.domain.DefaultObserver;
import com.calvobex.findword.domain.DefaultSubscriber;
import com.calvobex.findword.domain.usecase.CheckLevelCompleted;
import com.calvobex.findword.domain.usecase.GetLevelData;
import com.calvobex.findword.domain.usecase.GetLetterHint;
import com.calvobex.findword.domain.usecase.GetWordPlacement;
import com.calvobex.findword.domain.usecase.SaveWordStatus;
import com.calvobex.findword.model.CellStatus;
import com.calvobex.findword.model.data.Level;
import com.calvobex.findword.screens.main.menu.BoardView;
import com.calvobex.findword.view.mvp.BasePresenter;

import kotlin.Pair;

/**
 * Game board logic: loads level items, updates char statuses,
 * checks if all chars are selected and looks up hints and words.
 */
public final class BoardPresenter extends BasePresenter<BoardView> {

    /**
     * Loads level items
     */
    private final GetLevelData getLevelItemsUseCase;

    /**
     * Updates status of a char
     */
    private final SaveWordStatus saveWordStatusUseCase;

    /**
     * Checks if all chars are selected
     */
    private final CheckLevelCompleted checkAllCharsSelectedUseCase;

    /**
     * Finds a hint
     */
    private final GetLetterHint findHintUseCase;

    /**
     * Finds a word
     */
    private final GetWordPlacement findWordUseCase;

    public BoardPresenter(GetLevelData getLevelItemsUseCase,
                          SaveWordStatus saveWordStatusUseCase,
                          CheckLevelCompleted checkAllCharsSelectedUseCase,
                          GetLetterHint findHintUseCase,
                          GetWordPlacement findWordUseCase) {
        this.getLevelItemsUseCase = getLevelItemsUseCase;
        this.saveWordStatusUseCase = saveWordStatusUseCase;
        this.checkAllCharsSelectedUseCase = checkAllCharsSelectedUseCase;
        this.findHintUseCase = findHintUseCase;
        this.findWordUseCase = findWordUseCase;
    }

    /**
     * Loads items of the current level of the given menu item
     * @param menuNumber number of the menu item
     */
    public void loadLevelItems(int menuNumber) {
        GetLevelData.Params params = new GetLevelData.Params(menuNumber);
        getLevelItemsUseCase.execute(params, new DefaultSubscriber<Level>() {
            @Override
            public void onSuccess(Level level) {
                // Unlike the other callbacks, this one and onError below do not call the super
                // method, so any shared handling in DefaultSubscriber is skipped for level
                // loading.
                BoardView view = getView();
                if (view != null) {
                    view.showWord(level);
                }
            }

            @Override
            public void onError(Throwable e) {
                BoardView view = getView();
                if (view != null) {
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Checks if all chars were selected and shows a hint for the level if so
     * @param menuNumber number of the menu item
     * @param levelNumber number of level
     */
    public void checkAllCharsSelected(int menuNumber, int levelNumber) {
        // Menu number comes first and level number second, matching the Params constructor order.
        CheckLevelCompleted.Params params = new CheckLevelCompleted.Params(
                menuNumber, levelNumber);
        checkAllCharsSelectedUseCase.execute(params, new DefaultSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean allSelected) {
                super.onSuccess(allSelected);
                // A false result does nothing at all; the view is only contacted when every char
                // is selected or on error.
                if (allSelected) {
                    BoardView view = getView();
                    if (view != null) {
                        // The view is told the levelNumber, not the menuNumber, even though both
                        // went into the check.
                        view.showLevelCompleted(levelNumber);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BoardView view = getView();
                if (view != null) {
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Updates status of a char and highlights the cells afterwards
     * @param status new status of the cells
     */
    public void updateCharStatus(int menuNumber, int levelNumber, int wordNumber,
                                 CellStatus status, int color) {
        SaveWordStatus.Params params = new SaveWordStatus.Params(menuNumber, levelNumber,
                wordNumber, status, color);
        saveWordStatusUseCase.execute(params, new DefaultObserver() {
            @Override
            public void onComplete() {
                super.onComplete();
                BoardView view = getView();
                if (view != null) {
                    // Cells are highlighted with the same indices that were saved, and only after
                    // the save completes, so the board never shows a status that failed to
                    // persist.
                    view.highlightCells(menuNumber, levelNumber, wordNumber, color);
                }
            }

            @Override
            public void onError(Throwable e) {
                // This error path skips super.onError, unlike onComplete above which calls
                // super.onComplete.
                BoardView view = getView();
                if (view != null) {
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Finds a hint and marks the resulting position
     * @param menuNumber number of the menu item
     */
    public void findHint(int menuNumber) {
        GetLetterHint.Params params = new GetLetterHint.Params(menuNumber);
        findHintUseCase.execute(params, new DefaultSubscriber<Pair<Integer, Integer>>() {
            @Override
            public void onSuccess(Pair<Integer, Integer> position) {
                super.onSuccess(position);
                BoardView view = getView();
                if (view != null) {
                    // Both Integer parts of the pair are unboxed here; a null in either would
                    // throw inside the callback.
                    view.markCell(position.getFirst(), position.getSecond());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BoardView view = getView();
                if (view != null) {
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Finds a word and shows the result
     * @param menuNumber number of the menu item
     */
    public void findWord(int menuNumber) {
        GetWordPlacement.Params params = new GetWordPlacement.Params(menuNumber);
        findWordUseCase.execute(params, new DefaultSubscriber<GetWordPlacement.WordPlacement>() {
            @Override
            public void onSuccess(GetWordPlacement.WordPlacement wordPlacement) {
                super.onSuccess(wordPlacement);
                BoardView view = getView();
                if (view != null) {
                    // The placement object is handed to the view as is; this presenter does not
                    // inspect it.
                    view.showResult(wordPlacement);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BoardView view = getView();
                if (view != null) {
                    view.showError(e.getMessage());
                }
            }
        });
    }
}
