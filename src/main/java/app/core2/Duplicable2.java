/*
 * Marker interface with no members of its own that combines Closeable and Cloneable.
 */
package app.core2;

public interface Duplicable2 extends Closeable , Cloneable {
}
