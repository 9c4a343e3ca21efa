package core;

import app.core2.EventParam;

/** A key and its value; a pair like {@link EventParam}, so such pairs can build a map. */
public class KeyValue<K, V> extends EventParam<K, V> {

    public KeyValue(K key, V value) {
        // Key and value go to EventParam unchanged; this class adds nothing else.
        super(key, value);
    }
}
