/*
 * Has no members; it exists only as a type for classes to implement.
 */
package app.core2;

public interface MarkerContract {
}
