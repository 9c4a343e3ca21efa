/*
 * Declares a map from each key to a collection of values, viewed as a Map or key set.
 */
package app.core2;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface MultiValueMap<K, V> {

    boolean put(@NullableDecl K k, @NullableDecl V v);

    Map<K, Collection<V>> asMap();

    Set<K> keySet();
}
