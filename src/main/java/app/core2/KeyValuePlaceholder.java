/*
 * An empty final class, generic over two type parameters, with no members.
 */
package app.core2;

public final class KeyValuePlaceholder<K, V> {
}
