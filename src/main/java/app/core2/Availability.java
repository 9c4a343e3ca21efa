/*
 * Declares a single yes/no check for whether something is available.
 */
package app.core2;

public interface Availability {
    boolean isAvailable();
}
