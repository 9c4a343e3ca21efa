/*
 * Declares an abstract generic key-value type that adds nothing to KeyValueBase.
 */
package app.core2;

public abstract class KeyValueMap<K, V> extends KeyValueBase<K, V> {}
