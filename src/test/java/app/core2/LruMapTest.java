package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Least-recently-used eviction and its callback. */
public class LruMapTest {
    private final List<String> evicted = new ArrayList<>();

    /**
     * onEvicted records every dropped entry as key=value, in the order it is called.
     */
    private LruMap<String, Integer> map(long size) {
        return new LruMap<String, Integer>(size) {
            @Override
            public void onEvicted(String key, Integer value) {
                evicted.add(key + "=" + value);
            }
        };
    }

    @Test
    public void evictsTheLeastRecentlyUsedEntry() {
        LruMap<String, Integer> map = map(2);
        map.put("a", 1);
        map.put("b", 2);
        // Reading "a" makes it recently used, so "b" is the one dropped when "c" exceeds the size
        // of 2.
        map.get("a");
        map.put("c", 3);

        assertEquals(Arrays.asList("b=2"), evicted);
        assertNull(map.get("b"));
        assertEquals(Integer.valueOf(1), map.get("a"));
        assertEquals(Integer.valueOf(3), map.get("c"));
    }

    @Test
    public void replacedValueIsEvictedAndClearEvictsInUseOrder() {
        LruMap<String, Integer> map = map(3);
        map.put("a", 1);
        map.put("b", 2);
        // Replacing a value reports the old value to onEvicted even though the key stays.
        assertEquals(Integer.valueOf(1), map.put("a", 10));
        assertEquals(Arrays.asList("a=1"), evicted);

        // remove() does not call onEvicted: "b=2" never appears, and clear() then reports "a"
        // before "c" because "a" was used earlier.
        assertEquals(Integer.valueOf(2), map.remove("b"));
        map.put("c", 3);
        map.clear();
        assertEquals(Arrays.asList("a=1", "a=10", "c=3"), evicted);
        assertNull(map.get("a"));
    }
}
