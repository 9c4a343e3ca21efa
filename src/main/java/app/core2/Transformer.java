/*
 * Declares a single-method function that maps a T to a U.
 */
package app.core2;

public interface Transformer<T, U> {
  U transform(T value);
}
