/*
 * Empty interface whose type parameter must extend MapMarker.
 */
package app.core2;

public interface TypedMessageBound<T extends MapMarker> {
}
