/*
 * Wraps the list of ItemData for one word; equality and hash delegate to the list, so they follow
 * its order and each item's current status and color.
 */
package com.calvobex.findword.model.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WordData {
    private final List<ItemData> items;

    /**
     * Returns the stored list, not a copy.
     */
    public final List<ItemData> getItems() {
        return this.items;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WordData) {
                WordData data = (WordData) other;
                if (Intrinsics.areEqual(this.items, data.items)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        List<ItemData> items = this.items;
        return items != null ? items.hashCode() : 0;
    }

    public String toString() {
        List<ItemData> items = this.items;
        StringBuilder builder = new StringBuilder();
        builder.append("WordData(items=");
        builder.append(items);
        builder.append(")");
        return builder.toString();
    }

    public WordData(List<ItemData> items) {
        // A null list throws here; hashCode still maps null to 0.
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.items = items;
    }
}
