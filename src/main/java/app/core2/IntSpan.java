package app.core2;

/** A closed range of ints, lower to upper; an empty span holds no value. */
public final class IntSpan {
    /**
     * Upper 0 below lower 1 makes the span empty, so contains is false for every value.
     */
    private static final IntSpan EMPTY = new IntSpan(1, 0);
    private final int lower;
    private final int upper;

    public IntSpan(int lower, int upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public static IntSpan empty() {
        return EMPTY;
    }

    public boolean isEmpty() {
        return upper < lower;
    }

    public int getLower() {
        return lower;
    }

    public int getUpper() {
        return upper;
    }

    public boolean contains(int value) {
        // Both ends are inclusive: (3,5) contains 3, 4 and 5; an empty span contains nothing.
        return value >= lower && value <= upper;
    }
}
