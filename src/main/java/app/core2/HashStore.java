package app.core2;

/** A compact array map (see {@link ArrayHolder}); table is its key array. */
public class HashStore extends ArrayHolder {
    /**
     * An alias of the inherited array; it is valid only while onResize keeps it in step.
     */
    public Object[] table = array;
    public int[] links = new int[0];

    @Override
    protected void onResize() {
        // A resize replaces the backing array, so the alias must be pointed at the new one.
        table = array;
    }

    public static int indexOf(HashStore store, Object key) {
        return store.indexOf(key);
    }

    /** The search bound for findEntry: the number of used slots. */
    public static int getMask(HashStore store) {
        return store.size();
    }

    public static Object getTable(HashStore store) {
        return null;
    }

    public static void incrementModCount(HashStore store) {
        ArrayHolder.incrementModCount(store);
    }
}
