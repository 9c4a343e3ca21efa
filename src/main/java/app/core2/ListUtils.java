package app.core2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/** Small collection helpers: lists and maps from arrays and pairs, map sizing and array slices. */
public final class ListUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        // No items give the shared immutable empty list. Otherwise the list is a fixed-size view
        // backed by the array, so writes to the array show through.
        return items.length == 0 ? Collections.<T>emptyList() : Arrays.asList(items);
    }

    public static <T> List<T> toList(T[] items) {
        // Copied into a resizable list that is independent of the array.
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> ArrayList<T> arrayListOf(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** A hash map capacity that holds the expected number of entries without resizing. */
    public static int mapCapacity(int expectedSize) {
        // Small sizes get one spare slot: 2 gives 3.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        // Above 2^30 the division would exceed the int range, so the capacity is capped at
        // Integer.MAX_VALUE.
        if (expectedSize < (1 << 30)) {
            // Divides by the 0.75 load factor: 12 gives 17, so 12 entries fit without a resize.
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** Puts each pair's first value as key and second as value. */
    @SuppressWarnings("unchecked")
    public static <K, V> void putAll(Map<? super K, ? super V> map, EventParam[] pairs) {
        for (EventParam pair : pairs) {
            map.put((K) pair.getFirst(), (V) pair.getSecond());
        }
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> toMap(EventParam... pairs) {
        // LinkedHashMap keeps the pair order. A repeated key keeps its first position but takes
        // the later value.
        Map<K, V> map = new LinkedHashMap<>(mapCapacity(pairs.length));
        putAll(map, pairs);
        return map;
    }

    /** The value for the key; a missing key is an error. */
    public static <K, V> V getValue(Map<K, ? extends V> map, K key) {
        V value = map.get(key);
        // A key present with a null value returns null; only an absent key throws.
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    public static byte[] copyOfRange(byte[] bytes, int from, int to) {
        // Arrays.copyOfRange would pad with zeros past the end; this rejects such a range instead.
        if (to > bytes.length) {
            throw new IndexOutOfBoundsException("toIndex (" + to + ") is greater than size (" + bytes.length + ").");
        }
        return Arrays.copyOfRange(bytes, from, to);
    }

    public static void throwOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
