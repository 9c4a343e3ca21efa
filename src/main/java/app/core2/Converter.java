/*
 * Generic type with a source parameter F and a target parameter T; it declares no methods.
 */
package app.core2;

public interface Converter<F, T> {
}
