package app.core2;

import java.util.Map;

/** A map entry whose value is a lazily parsed field; the entry is shown as it is stored. */
public class LazyEntry<K> extends WrappingEntry<K> {
    /**
     * The second argument goes to WrappingEntry unchanged.
     */
    public LazyEntry(Map.Entry<K, Object> entry, Object unused) {
        super(entry, unused);
    }
}
