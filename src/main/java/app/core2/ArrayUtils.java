/*
 * Provides shared empty arrays, binary search over the sorted prefix of an int or long array, and
 * size rounding that picks power-of-two blocks less 12 bytes.
 */
package app.core2;

public class ArrayUtils {

    public static final int[] EMPTY_INTS = new int[0];

    public static final long[] EMPTY_LONGS = new long[0];

    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Searches only indexes 0 to size-1, which must be sorted ascending. It returns the match
     * index, or ~lo when the value is absent. Example: searching 6 in [2,5,9] ends with lo=2 and
     * returns -3, so ~(-3)=2 is where 6 would go. A size of 0 returns -1.
     */
    public static int binarySearchInts(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            // Avoid integer overflow or invalid array access when indexes are huge
            final int mid = (lo + hi) >>> 1;
            final int midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // value not present
    }

    public static int binarySearchLongs(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final long midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  // value found
            }
        }
        return ~lo;  // value not present
    }

    /**
     * Two nulls count as equal, and a null a never reaches equals.
     */
    public static boolean equalObjects(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Returns the smallest (1<<i)-12 for i from 4 upward that holds need. A need of 20 stays 20
     * (32-12), a need of 21 becomes 52 (64-12), and a need of 0 becomes 4.
     */
    public static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        return need;
    }

    /**
     * Converts the count to bytes, rounds, and converts back. For example, 6 ints is 24 bytes,
     * which rounds to 52 bytes and gives 13 slots.
     */
    public static int idealIntArraySize(int need) {
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealLongArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }
}
