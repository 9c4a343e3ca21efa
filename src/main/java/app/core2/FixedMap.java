package app.core2;

import java.util.AbstractMap;

/** A map that cannot be changed after it is built. */
public abstract class FixedMap<K, V> extends AbstractMap<K, V> {
}
