package app.core2;

import java.util.Map;

/** Base of multimaps that show themselves as a map from key to collection of values. */
public abstract class MultimapBase<K, V> {
    public abstract Map asMap();

    @Override
    public String toString() {
        // The output is whatever asMap()'s map prints, so subclasses control the format there.
        return asMap().toString();
    }
}
