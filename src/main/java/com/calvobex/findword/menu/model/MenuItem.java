/*
 * Holds one menu entry: a fixed number and name, plus a status that setStatus may replace.
 * Equality, hash and text form all cover the three fields.
 */
package com.calvobex.findword.menu.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Containing data for one menu item
 *
 * @see MenuItemStatus
 */
public final class MenuItem {

    private final int number;
    private final String name;
    /**
     * Not final, unlike number and name. Changing it alters equals and hashCode, so an item kept
     * in a hash-based set or map stays under its old hash.
     */
    private MenuItemStatus status;

    public MenuItem(int number, String name, MenuItemStatus status) {
        Intrinsics.checkParameterIsNotNull(name, "menuName");
        Intrinsics.checkParameterIsNotNull(status, "menuStatus");
        this.number = number;
        this.name = name;
        this.status = status;
    }

    public final int getNumber() {
        return number;
    }

    public final void setStatus(MenuItemStatus menuItemStatus) {
        Intrinsics.checkParameterIsNotNull(menuItemStatus, "<set-?>");
        status = menuItemStatus;
    }

    public final String getName() {
        return name;
    }

    public final MenuItemStatus getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once. Otherwise, a non-MenuItem is unequal, and a
        // MenuItem must match on number, name and status.
        if (this != o) {
            if(!(o instanceof MenuItem)) {
                return false;
            } else {
                MenuItem other = (MenuItem)o;
                if(number != other.number || !Intrinsics.areEqual(name, other.name) || !Intrinsics.areEqual(status, other.status)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // For example, number 2, name hash h and status hash s give (31*2 + h)*31 + s, with int
        // overflow wrapping.
        int result = number;
        result = 31 * result + (name != null?name.hashCode():0);
        result = 31 * result + (status != null?status.hashCode():0);
        return result;
    }

    @Override
    public String toString() {
        return "MenuItem(menuNumber=" + number + ", menuName=" + name + ", menuStatus=" + status + ")";
    }
}
