/*
 * Final implementation of Marker2 that adds no members of its own.
 */
package app.core2;

public final class NoopListener implements Marker2 {
}
