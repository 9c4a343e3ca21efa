/*
 * A function that takes two arguments of types A and B and returns a Z.
 */
package app.core2;

public interface BinaryFunction<A, B, Z> {
    Z apply(A first, B second);
}
