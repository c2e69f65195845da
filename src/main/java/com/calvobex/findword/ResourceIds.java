package com.calvobex.findword;

/**
 * The view ids and styleables the screens and custom views read, under the names they use; the
 * values are aapt's, from R.
 */
public final class ResourceIds {

    public static final class Id {
        public static final int available = R.id.available;
        public static final int backLayout = R.id.backLayout;
        public static final int category = R.id.category;
        public static final int coinText = R.id.coinText;
        public static final int coinsCount = R.id.coinsCount;
        public static final int disabledArea = R.id.disabledArea;
        public static final int getCoinsButton = R.id.getCoinsButton;
        public static final int hintButtons = R.id.hintButtons;
        public static final int hintLetterButton = R.id.hintLetterButton;
        public static final int hintWordButton = R.id.hintWordButton;
        public static final int iCoinsImage = R.id.iCoinsImage;
        public static final int imgChecked = R.id.imgChecked;
        public static final int itemName = R.id.itemName;
        public static final int leftMark = R.id.leftMark;
        public static final int lockedImageHolder = R.id.lockedImageHolder;
        public static final int message = R.id.message;
        public static final int recyclerView = R.id.recyclerView;
        public static final int totalWords = R.id.totalWords;
        public static final int tvCoinsPrice = R.id.tvCoinsPrice;
        public static final int tvCoinsQuantity = R.id.tvCoinsQuantity;
        public static final int tvHintName = R.id.tvHintName;
        public static final int worldTable = R.id.worldTable;
    }

    public static final class Styleable {
        public static final int[] BuyCoinsButton = R.styleable.BuyCoinsButton;
        public static final int[] FontChangeableTextView = R.styleable.FontChangeableTextView;
        public static final int[] FreeCoinsButton = R.styleable.FreeCoinsButton;
        public static final int[] HintButton = R.styleable.HintButton;
    }
}
