/*
 * Empty generic interface with one type parameter and no methods.
 */
package app.core2;

public interface Marker9<R> {
}
