package app.core2;

import java.util.Map;

/** A compact array map (see {@link ArrayHolder}); table is its key array. */
public class CompactHashMap extends ArrayHolder {
    /**
     * Aliases the holder's key array. onResize re-points it, since growing replaces the array.
     */
    public Object[] table = array;
    public int[] entries = new int[0];

    @Override
    protected void onResize() {
        table = array;
    }

    /** No delegate map is used, so this is always null. */
    public Map getDelegateMap() {
        return getMap();
    }

    public static int indexOf(CompactHashMap map, Object key) {
        return map.indexOf(key);
    }

    /** The search bound for findEntry: the number of used slots. */
    public static int firstEntryIndex(CompactHashMap map) {
        return map.size();
    }

    public static Object metadataTable(CompactHashMap map) {
        // Always null, whatever the map holds.
        return null;
    }
}
