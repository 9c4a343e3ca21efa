/*
 * Declares an empty final generic class with type parameters K and V and no members.
 */
package app.core2;

public final class TypedMapHolder<K, V> {
}
