package app.core2;

/** Base of map views whose entry set and values are made once and kept (see {@link AbstractCachedMap}). */
public abstract class ViewCachingMap<K, V> extends AbstractCachedMap<K, V> {
}
