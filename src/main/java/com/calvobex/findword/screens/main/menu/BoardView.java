package com.calvobex.findword.screens.main.menu;

import com.calvobex.findword.domain.usecase.GetWordPlacement.WordPlacement;
import com.calvobex.findword.model.data.Level;
import com.calvobex.findword.screens.main.MessageView;
import com.calvobex.findword.view.mvp.BasePresenter;

/**
 * Board view for the word grid; it shows a level, a placement result, hints and the level's end.
 */
public interface BoardView extends MessageView, BasePresenter.View {
    void showWord(Level level);
    void showResult(WordPlacement wordPlacement);
    void showLevelCompleted(int levelNumber);
    /**
     * Highlights the saved word's cells in its colour once the word is stored.
     */
    void highlightCells(int menuItemNumber, int levelNumber, int wordNumber, int color);
    void markCell(int x, int y);
}
