/*
 * Declares an empty generic holder type with key and value parameters and no members.
 */
package app.core2;

public final class KeyValueHolder2<K, V> {
}
