package app.core2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Counts how often each int value is seen; {@link #toArray} gives the most frequent ones. */
public final class IntTally {

    private final Map<Integer, Integer> counts = new HashMap<>();

    public void add(int value) {
        Integer count = counts.get(value);
        // The first sighting of a value counts as 1.
        counts.put(value, count == null ? 1 : count + 1);
    }

    /** The values seen most often, in ascending order; empty when nothing was added. */
    public int[] toArray() {
        // Every stored count is at least 1, so the first entry always replaces max 0.
        int max = 0;
        List<Integer> best = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > max) {
                max = entry.getValue();
                best.clear();
                best.add(entry.getKey());
            } else if (entry.getValue() == max) {
                best.add(entry.getKey());
            }
        }
        int[] result = new int[best.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = best.get(i);
        }
        // HashMap order is unspecified, and sorting makes the result stable: adding 3,1,3,1,2
        // gives [1,3].
        java.util.Arrays.sort(result);
        return result;
    }
}
