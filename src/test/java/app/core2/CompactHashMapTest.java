package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.junit.Test;

/** The compact array map: put, get and remove past its first capacity, and its views. */
public class CompactHashMapTest {

    @Test
    public void putGetRemoveBeyondInitialCapacity() {
        CompactHashMap map = new CompactHashMap();
        for (int i = 0; i < 10; i++) {
            assertNull(map.put("k" + i, i));
        }
        assertSame(map.array, map.table);
        assertEquals(0, map.put("k0", "zero"));
        // A null key is allowed and is stored and found like any other key.
        map.put(null, "nil");

        // Ten keys plus the null key; replacing the value of k0 added no entry.
        assertEquals(11, map.size());
        assertEquals("zero", map.get("k0"));
        assertEquals("nil", map.get(null));
        assertEquals(5, map.remove("k5"));
        // A second removal returns null because the key is gone, not mapped to null.
        assertNull(map.remove("k5"));
        assertFalse(map.containsKey("k5"));
        assertEquals(10, map.size());
        for (int i = 1; i < 10; i++) {
            if (i != 5) {
                assertEquals(i, map.get("k" + i));
            }
        }
        Map<Object, Object> copy = new HashMap<>(map);
        // Copying through the Map interface and comparing checks that iteration and get agree on
        // every entry.
        assertEquals(copy, map);
    }

    @Test
    public void iteratorRemovalVisitsEveryEntryOnce() {
        CompactHashMap map = new CompactHashMap();
        for (int i = 0; i < 6; i++) {
            map.put(i, "v" + i);
        }
        int seen = 0;
        for (Iterator<Map.Entry<Object, Object>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Object, Object> e = it.next();
            seen++;
            if ((Integer) e.getKey() % 2 == 0) {
                it.remove();
            }
        }
        // Removing through the iterator must neither skip nor repeat the entry that follows a
        // removed one.
        assertEquals(6, seen);
        assertEquals(3, map.size());
        assertTrue(map.keySet().remove(1));
        // Key 0 was already removed by the iterator, so removing it again reports false.
        assertFalse(map.keySet().remove(0));
        assertEquals(2, map.keySet().size());
        assertTrue(map.containsKey(3) && map.containsKey(5));
    }

    @Test
    public void changeDuringIterationFails() {
        CompactHashMap map = new CompactHashMap();
        map.put("a", 1);
        map.put("b", 2);
        Iterator<Object> keys = map.keySet().iterator();
        keys.next();
        map.put("c", 3);
        // The put after next changes the map, so the old iterator must fail on its next step.
        assertThrows(ConcurrentModificationException.class, keys::next);
    }
}
