/*
 * Empty interface with no methods, which types implement as a tag.
 */
package app.core2;

public interface Marker {
}
