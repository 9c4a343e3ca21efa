package app.core2;

/** Small arithmetic and message helpers of the array-backed lists. */
public final class OutlineHelpers {
    private OutlineHelpers() {
    }

    /** value * multiplier / divisor + addend, e.g. the grown capacity size * 3 / 2 + 1. */
    public static int scaleAdd(int value, int multiplier, int divisor, int addend) {
        // Integer division truncates: 10 gives 10 * 3 / 2 + 1 = 16, and 1 gives 2; value *
        // multiplier can overflow int.
        return value * multiplier / divisor + addend;
    }

    /**
     * For example, (32, "Index: ", 5, ", Size: ", 3) gives "Index: 5, Size: 3"; capacity only
     * sizes the buffer.
     */
    public static String joinWithCapacity(int capacity, String first, int a, String second, int b) {
        return new StringBuilder(capacity).append(first).append(a).append(second).append(b).toString();
    }
}
