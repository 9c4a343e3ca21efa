/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package app.core2;

public final class EmptyHolder11 {
}
