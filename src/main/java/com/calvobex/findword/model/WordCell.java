/*
 * Mutable state of one grid cell: a drawing rectangle, an optional letter and the word and
 * character index it belongs to are fixed at construction, while status, selection index and color
 * change as the player selects. reset returns the mutable part to its starting values.
 */
package com.calvobex.findword.model;

import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class WordCell {
    private CellStatus status;
    private int selectionIndex;
    private int color;
    private final RectF rect;
    /**
     * Boxed and not null-checked, unlike rect, so a cell may have no letter.
     */
    private final Character letter;
    private final int defaultColor;
    private final int wordNumber;
    private final int charNumber;

    public final CellStatus getStatus() {
        return this.status;
    }

    public final void setSelectionIndex(int selectionIndex) {
        this.selectionIndex = selectionIndex;
    }

    public final void setStatus(CellStatus status) {
        // Throws if status is null, and the constructor starts at None, so getStatus never returns
        // null.
        Intrinsics.checkParameterIsNotNull(status, "<set-?>");
        this.status = status;
    }

    public final int getSelectionIndex() {
        return this.selectionIndex;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }

    /**
     * Restores the constructor's state: status None, index 0 and the default color, discarding any
     * color set by setColor.
     */
    public final void reset() {
        this.status = CellStatus.None;
        this.selectionIndex = 0;
        this.color = this.defaultColor;
    }

    public final RectF getRect() {
        return this.rect;
    }

    public final Character getLetter() {
        return this.letter;
    }

    public final int getWordNumber() {
        return this.wordNumber;
    }

    public final int getCharNumber() {
        return this.charNumber;
    }

    public WordCell(RectF rect, Character letter, int defaultColor, int wordNumber, int charNumber) {
        Intrinsics.checkParameterIsNotNull(rect, "rect");
        this.rect = rect;
        this.letter = letter;
        this.defaultColor = defaultColor;
        this.wordNumber = wordNumber;
        this.charNumber = charNumber;
        this.status = CellStatus.None;
        this.color = this.defaultColor;
    }
}
