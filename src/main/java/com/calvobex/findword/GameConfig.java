/*
 * Holds six fixed in-game prices and rewards as private static ints assigned once in the static
 * initializer; nothing shown reassigns them, so every getter returns the same value for the life
 * of the process. The static getters and the single Defaults instance expose the same numbers.
 */
package com.calvobex.findword;

public final class GameConfig {
    private static int lowPriceCoins;
    private static int highPriceCoins;
    private static int letterHintPrice;
    public static final Defaults defaults;

    public static final int getLowPriceCoins() {
        return lowPriceCoins;
    }

    public static final int getHighPriceCoins() {
        return highPriceCoins;
    }

    public static final int getLetterHintPrice() {
        return letterHintPrice;
    }

    public static final int getCategoryUnlockPrice() {
        return categoryUnlockPrice;
    }

    public static final int getWordHintPrice() {
        return wordHintPrice;
    }

    public static final int getLevelReward() {
        return levelReward;
    }

    private static int categoryUnlockPrice;
    private static int wordHintPrice;
    private static int levelReward;

    /**
     * Instance-style view of the same values: each method forwards to the matching static getter,
     * and the private constructor limits creation to GameConfig's own static initializer.
     */
    public static final class Defaults {
        public final int getLowPriceCoins() {
            return GameConfig.getLowPriceCoins();
        }

        public final int getHighPriceCoins() {
            return GameConfig.getHighPriceCoins();
        }

        public final int getLetterHintPrice() {
            return GameConfig.getLetterHintPrice();
        }

        public final int getCategoryUnlockPrice() {
            return GameConfig.getCategoryUnlockPrice();
        }

        public final int getWordHintPrice() {
            return GameConfig.getWordHintPrice();
        }

        public final int getLevelReward() {
            return GameConfig.getLevelReward();
        }

        private Defaults() {
        }
    }

    static {
        lowPriceCoins = 250;
        highPriceCoins = 600;
        letterHintPrice = 5;
        categoryUnlockPrice = 50;
        wordHintPrice = 15;
        levelReward = 30;
        // Order in this block does not matter for Defaults, since its getters read the statics at
        // call time rather than copying them.
        defaults = new Defaults();
    }
}
