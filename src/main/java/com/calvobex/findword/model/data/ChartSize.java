/*
 * Immutable grid size with value equality: two instances are equal when both dimensions match.
 */
package com.calvobex.findword.model.data;

public final class ChartSize {
    private final int x;
    private final int y;

    /**
     * Rows are read from x and columns from y; toString still labels them x and y under the
     * ChartSizeData name.
     */
    public final int getRows() {
        return this.x;
    }

    public final int getColumns() {
        return this.y;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChartSize) {
                ChartSize size = (ChartSize) other;
                if (this.x == size.x && this.y == size.y) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Example: ChartSize(3, 4) hashes to 3 * 31 + 4 = 97.
        return this.x * 31 + this.y;
    }

    public String toString() {
        int x = this.x;
        int y = this.y;
        StringBuilder builder = new StringBuilder();
        builder.append("ChartSizeData(x=");
        builder.append(x);
        builder.append(", y=");
        builder.append(y);
        builder.append(")");
        return builder.toString();
    }

    public ChartSize(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
