/*
 * Declares a single readiness query, isReady, for implementers to answer.
 */
package app.core2;

public interface Availability2 {
    boolean isReady();
}
