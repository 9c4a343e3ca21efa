/*
 * A Metadata whose String-to-Integer values live in an android.util.ArrayMap; instances come only
 * from the two static factories, as the constructor is private.
 */
package app.core2;

import android.util.ArrayMap;

import java.util.Map;
import java.util.Set;

public class IntCountMap extends Metadata {
    public static IntCountMap empty2() {
        return new IntCountMap(new ArrayMap<>());
    }

    /**
     * Copies each key of previous, with the value getValue returns for it, into a new map rather
     * than sharing previous's map.
     */
    public static IntCountMap copyOf2(Metadata previous) {
        Map<String, Integer> intItemCount = new ArrayMap<>();
        Set<String> keys = previous.values.keySet();
        for (String key : keys) {
            Integer value = previous.getValue(key);
            intItemCount.put(key, value);
        }
        return new IntCountMap(intItemCount);
    }

    private IntCountMap(Map<String, Integer> intItemCount) {
        super(intItemCount);
    }
}
