/*
 * Declares an empty interface that has no methods.
 */
package app.core2;

public interface MarkerTag {
}
