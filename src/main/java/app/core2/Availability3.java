/*
 * Single-method contract reporting whether something is currently available.
 */
package app.core2;

public interface Availability3 {
    boolean isAvailable();
}
