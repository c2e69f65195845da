/*
 * Describes one letter placed on the grid: its x and y position, which word and which character of
 * that word it is, the letter itself, and a mutable status and color. equals and hashCode cover
 * all seven fields, including the two mutable ones.
 */
package com.calvobex.findword.model.data;

public final class ItemData {
    private final int x;
    private final int y;
    private final int charNumber;
    private final int wordNumber;
    private int status;
    private int color;
    private final char letter;

    public final int getX() {
        return this.x;
    }

    /**
     * status and color take part in equals and hashCode, so changing either after the item is put
     * in a hash-based set or map leaves it under a stale hash.
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    public final int getY() {
        return this.y;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final int getCharNumber() {
        return this.charNumber;
    }

    public final int getWordNumber() {
        return this.wordNumber;
    }

    public final int getStatus() {
        return this.status;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ItemData) {
                ItemData item = (ItemData) other;
                // Letters compare as primitive chars, so case matters.
                if (this.x == item.x && this.y == item.y && this.charNumber == item.charNumber && this.wordNumber == item.wordNumber && this.status == item.status && this.color == item.color && this.letter == item.letter) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final int getColor() {
        return this.color;
    }

    public final char getLetter() {
        return this.letter;
    }

    public int hashCode() {
        // Folds the seven fields with multiplier 31 in int arithmetic; with x = 1, letter 'A' and
        // all else 0 the result is 31^6 + 65 = 887503746, and for x = 3 the product already
        // overflows and wraps.
        return (((((this.x * 31 + this.y) * 31 + this.charNumber) * 31 + this.wordNumber) * 31 + this.status) * 31 + this.color) * 31 + this.letter;
    }

    public String toString() {
        int x = this.x;
        int y = this.y;
        int charNumber = this.charNumber;
        int wordNumber = this.wordNumber;
        int status = this.status;
        int color = this.color;
        char letter = this.letter;
        StringBuilder builder = new StringBuilder();
        builder.append("ItemData(x=");
        builder.append(x);
        builder.append(", y=");
        builder.append(y);
        builder.append(", charNumber=");
        builder.append(charNumber);
        builder.append(", wordNumber=");
        builder.append(wordNumber);
        builder.append(", status=");
        builder.append(status);
        builder.append(", color=");
        builder.append(color);
        // The letter is printed under the label char.
        builder.append(", char=");
        builder.append(letter);
        builder.append(")");
        return builder.toString();
    }

    public ItemData(int x, int y, int charNumber, int wordNumber, int status, int color, char letter) {
        this.x = x;
        this.y = y;
        this.charNumber = charNumber;
        this.wordNumber = wordNumber;
        this.status = status;
        this.color = color;
        this.letter = letter;
    }
}
