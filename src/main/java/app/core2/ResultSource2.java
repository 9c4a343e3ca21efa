/*
 * Marker extension of ResultSourceBase that adds no members of its own.
 */
package app.core2;

public interface ResultSource2<T> extends ResultSourceBase<T> {

}
