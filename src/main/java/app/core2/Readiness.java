/*
 * Declares a single yes/no check for whether something is ready.
 */
package app.core2;

public interface Readiness {
    boolean isReady();
}
