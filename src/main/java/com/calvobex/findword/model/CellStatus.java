/*
 * Selection states for a WordCell, each paired with a fixed integer code from 0 to 2.
 */
package com.calvobex.findword.model;

public enum CellStatus {
    None(0),
    Selected(1),
    IsSelecting(2);

    private int value;

    public int getValue() {
        return value;
    }

    private CellStatus(int value) {
        this.value = value;
    }
}
