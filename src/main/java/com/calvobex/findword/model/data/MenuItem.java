/*
 * Menu entry with a number, a display name and its list of Level objects, compared by value across
 * all three fields including the list contents.
 */
package com.calvobex.findword.model.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MenuItem {
    private final int menuNumber;
    private final String name;
    private final ArrayList<Level> levels;

    public final int getMenuNumber() {
        return this.menuNumber;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the stored list itself, so changes made by a caller alter this item's equality and
     * hash.
     */
    public final ArrayList<Level> getLevels() {
        return this.levels;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MenuItem) {
                MenuItem item = (MenuItem) other;
                if (this.menuNumber == item.menuNumber && Intrinsics.areEqual((Object) this.name, (Object) item.name) && Intrinsics.areEqual(this.levels, item.levels)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Computes (menuNumber * 31 + name hash) * 31 + levels hash, with 0 for a null field although
     * the constructor rejects nulls; e.g. number 2, name "A" and an empty list give (62 + 65) * 31
     * + 1 = 3938.
     */
    public int hashCode() {
        int result = this.menuNumber;
        String name = this.name;
        int levelsHash = 0;
        int nameHash;
        if (name != null) {
            nameHash = name.hashCode();
        } else {
            nameHash = 0;
        }

        result = (result * 31 + nameHash) * 31;
        ArrayList<Level> levels = this.levels;
        if (levels != null) {
            levelsHash = levels.hashCode();
        }

        return result + levelsHash;
    }

    public String toString() {
        int menuNumber = this.menuNumber;
        String name = this.name;
        ArrayList<Level> levels = this.levels;
        StringBuilder builder = new StringBuilder();
        // toString uses the MenuItemData label.
        builder.append("MenuItemData(menuNumber=");
        builder.append(menuNumber);
        builder.append(", name=");
        builder.append(name);
        builder.append(", levels=");
        builder.append(levels);
        builder.append(")");
        return builder.toString();
    }

    public MenuItem(int menuNumber, String name, ArrayList<Level> levels) {
        // A null name or levels throws here, so both fields are non-null for every instance built
        // this way.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(levels, "levels");
        this.menuNumber = menuNumber;
        this.name = name;
        this.levels = levels;
    }
}
