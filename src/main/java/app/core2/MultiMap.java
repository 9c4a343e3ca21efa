/*
 * Multi-value map whose getAll returns a List; the key may be null.
 */
package app.core2;

import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface MultiMap<K, V> extends MultiValueMap<K, V> {
    List<V> getAll(@NullableDecl K key);
}
