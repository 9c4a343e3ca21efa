/*
 * Declares an empty abstract class with no members, so subclasses supply everything themselves.
 */
package app.core2;

public abstract class AbstractMarker2 {
}
