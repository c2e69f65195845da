package com.calvobex.findword.screens.main.presenter;

import com.calvobex.findword.domain.DefaultObserver;
import com.calvobex.findword.domain.DefaultSubscriber;
import com.calvobex.findword.domain.usecase.CheckLevelCompleted;
import com.calvobex.findword.domain.usecase.GetLevelData;
import com.calvobex.findword.domain.usecase.GetLevelDimensions;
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
    private final SaveWordStatus updateCharStatusUseCase;

    /**
     * Checks if all chars are selected
     */
    private final CheckLevelCompleted checkAllCharsSelectedUseCase;

    /**
     * Finds a hint
     */
    private final GetLevelDimensions findHintUseCase;

    /**
     * Finds a word
     */
    private final GetWordPlacement findWordUseCase;

    public BoardPresenter(GetLevelData getLevelItemsUseCase,
                          SaveWordStatus updateCharStatusUseCase,
                          CheckLevelCompleted checkAllCharsSelectedUseCase,
                          GetLevelDimensions findHintUseCase,
                          GetWordPlacement findWordUseCase) {
        this.getLevelItemsUseCase = getLevelItemsUseCase;
        this.updateCharStatusUseCase = updateCharStatusUseCase;
        this.checkAllCharsSelectedUseCase = checkAllCharsSelectedUseCase;
        this.findHintUseCase = findHintUseCase;
        this.findWordUseCase = findWordUseCase;
    }

    /**
     * Loads items of the given level
     * @param levelNumber number of level
     */
    public void loadLevelItems(int levelNumber) {
        GetLevelData.Params params = new GetLevelData.Params(levelNumber);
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
     * @param groupNumber first parameter of the check
     * @param levelNumber number of level
     */
    public void checkAllCharsSelected(int groupNumber, int levelNumber) {
        // Group number comes first and level number second, matching the Params constructor order.
        CheckLevelCompleted.Params params = new CheckLevelCompleted.Params(
                groupNumber, levelNumber);
        checkAllCharsSelectedUseCase.execute(params, new DefaultSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean allSelected) {
                super.onSuccess(allSelected);
                // A false result does nothing at all; the view is only contacted when every char
                // is selected or on error.
                if (allSelected) {
                    BoardView view = getView();
                    if (view != null) {
                        // The hint is requested for levelNumber, not groupNumber, even though both
                        // went into the check.
                        view.showHint(levelNumber);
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
     * @param cellStatus new status of the cell
     */
    public void updateCharStatus(int groupNumber, int puzzleNumber, int wordNumber,
                                 CellStatus cellStatus, int charNumber) {
        SaveWordStatus.Params params = new SaveWordStatus.Params(groupNumber, puzzleNumber,
                wordNumber, cellStatus, charNumber);
        updateCharStatusUseCase.execute(params, new DefaultObserver() {
            @Override
            public void onComplete() {
                super.onComplete();
                BoardView view = getView();
                if (view != null) {
                    // Cells are highlighted with the same indices that were saved, and only after
                    // the save completes, so the board never shows a status that failed to
                    // persist.
                    view.highlightCells(groupNumber, puzzleNumber, wordNumber, charNumber);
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
     * @param groupNumber parameter of the lookup
     */
    public void findHint(int groupNumber) {
        GetLevelDimensions.Params params = new GetLevelDimensions.Params(groupNumber);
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
     * @param groupNumber parameter of the lookup
     */
    public void findWord(int groupNumber) {
        GetWordPlacement.Params params = new GetWordPlacement.Params(groupNumber);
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
