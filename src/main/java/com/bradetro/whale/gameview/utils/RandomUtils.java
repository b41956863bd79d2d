package com.bradetro.whale.gameview.utils;

import java.util.Random;

/**
 * Random numbers for the displayed online counts.
 */
public final class RandomUtils {

    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /**
     * A value in [min, max).
     */
    public static int nextInt(int min, int max) {
        return min + RANDOM.nextInt(max - min);
    }

    /**
     * A value in [0, bound).
     */
    public static int nextInt(int bound) {
        return RANDOM.nextInt(bound);
    }
}
