/*
 * Declares an empty final class with no members or behavior.
 */
package app.core2;

public final class EmptyHolder15 {

}
