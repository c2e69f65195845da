package com.calvobex.findword.menu.model;

/**
 * Contain status of menu item
 * Item can be disabled, accessible to click, or completed already;
 *
 */
public enum MenuItemStatus {
    /**
     * Each constant carries a fixed int code, stored separately from ordinal.
     */
    DISABLED(0),ENABLED(1),COMPLETED(2);
    private int value;

    MenuItemStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
