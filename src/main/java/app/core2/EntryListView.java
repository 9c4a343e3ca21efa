package app.core2;

import java.util.AbstractMap;
import java.util.Map;

/** The entries of an {@link ImmutableEntrySet} as a list; its array alternates keys and values. */
public class EntryListView<K, V> extends FixedList<Map.Entry<K, V>> {
    private final ImmutableEntrySet<K, V> set;

    public EntryListView(ImmutableEntrySet<K, V> set) {
        this.set = set;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map.Entry<K, V> get(int index) {
        Object[] entries = ImmutableEntrySet.getEntries(set);
        // Entry i is stored at slots 2i and 2i+1; for example, index 1 reads slots 2 and 3. Each
        // call builds a new entry object.
        return new AbstractMap.SimpleImmutableEntry<>((K) entries[2 * index], (V) entries[2 * index + 1]);
    }

    @Override
    public int size() {
        // The size comes from the set, so array slots past 2 * size are never read.
        return ImmutableEntrySet.getSize(set);
    }
}
