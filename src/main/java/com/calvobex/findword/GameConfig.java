package com.calvobex.findword;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Game constants kept in static fields and exposed both as static getters and through the Defaults
 * instance.
 */
public final class GameConfig {
    private static int defaultDelayMs;
    private static int longDelayMs;
    private static int stepCount;
    public static final Defaults defaults;

    public static final int getDefaultDelayMs() {
        return defaultDelayMs;
    }

    public static final int getLongDelayMs() {
        return longDelayMs;
    }

    public static final int getStepCount() {
        return stepCount;
    }

    public static final int getGridSize() {
        return gridSize;
    }

    public static final int getLetterSpacing() {
        return letterSpacing;
    }

    public static final int getMaxWordLength() {
        return maxWordLength;
    }

    private static int gridSize;
    private static int letterSpacing;
    private static int maxWordLength;

    /**
     * Accessor object that forwards every getter to the static fields, so both paths always return
     * the same values.
     */
    public static final class Defaults {
        public final int getDefaultDelayMs() {
            return GameConfig.getDefaultDelayMs();
        }

        public final int getLongDelayMs() {
            return GameConfig.getLongDelayMs();
        }

        public final int getStepCount() {
            return GameConfig.getStepCount();
        }

        public final int getGridSize() {
            return GameConfig.getGridSize();
        }

        public final int getLetterSpacing() {
            return GameConfig.getLetterSpacing();
        }

        public final int getMaxWordLength() {
            return GameConfig.getMaxWordLength();
        }

        private Defaults() {
        }

        public Defaults(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        defaultDelayMs = 250;
        longDelayMs = 600;
        stepCount = 5;
        gridSize = 50;
        letterSpacing = 15;
        maxWordLength = 30;
        defaults = new Defaults(null);
        defaultDelayMs = 250;
        longDelayMs = 600;
        stepCount = 5;
        gridSize = 50;
        letterSpacing = 15;
        maxWordLength = 30;
    }
}
