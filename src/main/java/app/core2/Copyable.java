/*
 * Error info that can copy itself and is Cloneable.
 */
package app.core2;

public interface Copyable extends ErrorInfo, Cloneable {
    Copyable copy();
}
