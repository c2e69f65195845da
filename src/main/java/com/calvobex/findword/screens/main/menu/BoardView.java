package com.calvobex.findword.screens.main.menu;

import com.calvobex.findword.domain.usecase.GetWordPlacement.WordPlacement;
import com.calvobex.findword.model.data.Level;
import com.calvobex.findword.screens.main.CategoryChooser;
import com.calvobex.findword.view.mvp.BasePresenter;

/**
 * Board view for the word grid; it shows a level's word, a placement result and hints.
 */
public interface BoardView extends CategoryChooser, BasePresenter.View {
    void showWord(Level level);
    void showResult(WordPlacement wordPlacement);
    void showHint(int wordLength);
    /**
     * Highlights cells starting at row and col, stepping by dx and dy for each cell.
     */
    void highlightCells(int row, int col, int dx, int dy);
    void markCell(int text, int colors);
}
