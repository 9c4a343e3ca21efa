package app.core2;

import java.util.Arrays;

/** Equality and hashing of the repeated fields of nano messages, where null and empty count as the same. */
public final class MessageUtils {
    private MessageUtils() {
    }

    public static boolean arrayEquals(Object[] a, Object[] b) {
        int lengthA = a == null ? 0 : a.length;
        int lengthB = b == null ? 0 : b.length;
        // Null and empty count as equal here, while Arrays.equals treats null and empty as
        // different.
        if (lengthA == 0 || lengthB == 0) {
            return lengthA == lengthB;
        }
        return Arrays.equals(a, b);
    }

    public static int arrayHashCode(Object[] a) {
        // Null and empty both hash to 0 to match arrayEquals; Arrays.hashCode would give 1 for an
        // empty array.
        return a == null || a.length == 0 ? 0 : Arrays.hashCode(a);
    }

    public static boolean intArrayEquals(int[] a, int[] b) {
        if (a == null || a.length == 0) {
            return b == null || b.length == 0;
        }
        return Arrays.equals(a, b);
    }

    public static int intArrayHashCode(int[] a) {
        return a == null || a.length == 0 ? 0 : Arrays.hashCode(a);
    }
}
