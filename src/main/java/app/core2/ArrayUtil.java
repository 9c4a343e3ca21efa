package app.core2;

import java.util.Arrays;

/** Equality and hashing of arrays of byte arrays, where null and empty count as the same. */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    /**
     * A null array and an empty one are equal to each other; Arrays.deepEquals decides only when
     * both have elements.
     */
    public static boolean deepEquals(byte[][] a, byte[][] b) {
        int lengthA = a == null ? 0 : a.length;
        int lengthB = b == null ? 0 : b.length;
        if (lengthA == 0 || lengthB == 0) {
            return lengthA == lengthB;
        }
        return Arrays.deepEquals(a, b);
    }

    /**
     * Null and empty both hash to 0, which keeps this in step with deepEquals.
     */
    public static int deepHashCode(byte[][] a) {
        return a == null || a.length == 0 ? 0 : Arrays.deepHashCode(a);
    }
}
