/*
 * Converts stored WordProgressRecord rows into the MenuItem entries of the menu, turning the
 * stored status int into a MenuItemStatus. The record's progress and id are not carried over, so
 * the menu sees only number, name and state.
 */
package com.calvobex.findword.realm.mapping.progress;

import kotlin.jvm.internal.Intrinsics;

import com.calvobex.findword.menu.model.MenuItem;
import com.calvobex.findword.menu.model.MenuItemStatus;
import com.calvobex.findword.realm.model.WordProgressRecord;
import com.calvobex.findword.mapper.Mapper;

import java.util.Collection;
import java.util.List;

public final class WordProgressMapper implements Mapper<MenuItem, WordProgressRecord> {
    /**
     * The int is compared with the values the enum constants report, ENABLED first and then
     * COMPLETED. An out-of-range status therefore never throws, and ENABLED wins if both constants
     * share a value.
     */
    private final MenuItemStatus toState(int value) {
        return value == MenuItemStatus.ENABLED.getValue() ? MenuItemStatus.ENABLED : value == MenuItemStatus.COMPLETED.getValue() ? MenuItemStatus.COMPLETED : MenuItemStatus.DISABLED;
    }

    @Override
    public MenuItem map(WordProgressRecord value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        // The menu number, not the id, identifies the menu item.
        return new MenuItem(value.getMenuNumber(), value.getName(), toState(value.getMenuStatus()));
    }

    public List<MenuItem> mapAll(Collection<? extends WordProgressRecord> values) {
        Intrinsics.checkParameterIsNotNull(values, "values");
        return Mapper.Mappers.mapAll(this, values);
    }
}
