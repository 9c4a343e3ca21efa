/*
 * Single-method contract that maps one Object value to another.
 */
package app.core2;

public interface ValueTransform {
    Object transform(Object value);
}
