/*
 * Declares an empty abstract generic base with two type parameters.
 */
package app.core2;

public abstract class TypeBinding<T, B> {
}
