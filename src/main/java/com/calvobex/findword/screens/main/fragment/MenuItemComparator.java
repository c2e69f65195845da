/*
 * Orders MenuItems by ascending number through compareValues; MenuFragment.showItems sorts with
 * it. Casting means a non-MenuItem element throws ClassCastException.
 */
package com.calvobex.findword.screens.main.fragment;

import com.calvobex.findword.menu.model.MenuItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MenuItemComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T item1, T item2) {
        Integer first = ((MenuItem) item1).getNumber();
        Integer second = ((MenuItem) item2).getNumber();

        return ComparisonsKt.compareValues(first, second);
    }
}
