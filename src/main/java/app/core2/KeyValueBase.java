package app.core2;

import java.util.AbstractMap;

/** Base of maps from keys to values. */
public abstract class KeyValueBase<K, V> extends AbstractMap<K, V> {
}
