/*
 * Generic class with key and value type parameters and no members.
 */
package app.core2;

public final class SchemaLite<K, V> {
}
