/*
 * Declares an empty final class with no fields or methods.
 */
package app.core2;

public final class UnusedHolder2 {

}
