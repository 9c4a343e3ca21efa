package app.core2;

import java.util.Map;

/** A map entry whose value is a lazily parsed field; the entry is shown as it is stored. */
public class WrappingEntry<K> implements Map.Entry<K, Object> {
    private final Map.Entry<K, Object> entry;

    /**
     * The second argument is not kept.
     */
    public WrappingEntry(Map.Entry<K, Object> entry, Object unused) {
        this.entry = entry;
    }

    @Override
    public K getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        // The stored value is returned as it is; nothing is parsed here.
        return entry.getValue();
    }

    @Override
    public Object setValue(Object value) {
        return entry.setValue(value);
    }
}
