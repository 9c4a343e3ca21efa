package app.core2;

import java.util.Map;

/** A compact array map (see {@link ArrayHolder}) whose arrays are also named keyArray and valueArray. */
public class CompactMap extends ArrayHolder {
    /**
     * Both aliases must be refreshed in onResize; growing replaces the holder's arrays, and a
     * stale alias would read the old ones.
     */
    public Object[] keyArray = array;
    public Object[] valueArray = values;

    @Override
    protected void onResize() {
        keyArray = array;
        valueArray = values;
    }

    public static int indexOf(CompactMap map, Object key) {
        return map.indexOf(key);
    }

    /** No delegate map is used, so this is always null. */
    public Map delegateMap() {
        return getMap();
    }

    /** No delegate map is used, so this is always null. */
    public Map getDelegate() {
        return getMap();
    }
}
