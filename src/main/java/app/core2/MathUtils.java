package app.core2;

import app.core.NativeBridge;

public final class MathUtils extends MathBase {


    /**
     * Limits the given integer value within a given range.
     * @param value        value to be clamped
     * @param minimumValue the lower bound for clamping
     * @param maximumValue the upper bound for clamping
     * @return A value that's within the provided range.
     */
    public static int clamp(int value, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException(NativeBridge.getString(23217) + maximumValue + NativeBridge.getString(23218) + minimumValue + '.');
        } else if (value < minimumValue) {
            return minimumValue;
        } else {
            return value > maximumValue ? maximumValue : value;
        }
    }

    /**
     * Returns the range from {@code startInclusive} up to {@code endExclusive}, or the empty range
     * when {@code endExclusive} is {@link Integer#MIN_VALUE}.
     */
    public static IntSpan range(int startInclusive, int endExclusive) {
        return (endExclusive <= Integer.MIN_VALUE) ? IntSpan.empty() : new IntSpan(startInclusive, endExclusive - 1);
    }

    /**
     * Return the smaller of two longs.
     * @param a first long
     * @param b second long
     * @return the smaller of {@code a} and {@code b}
     */
    public static long min(long a, long b) {
        return a <= b ? a : b;
    }
}
