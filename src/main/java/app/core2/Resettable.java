/*
 * Declares no members; it names only the type parameter T.
 */
package app.core2;

public interface Resettable<T> {
}
