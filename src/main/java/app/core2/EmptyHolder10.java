/*
 * Declares an empty final class with no members.
 */
package app.core2;

public final class EmptyHolder10 {
}
