/*
 * Marker interface with no members; it only tags implementing types.
 */
package app.core2;

public interface Tagged3 {
}
