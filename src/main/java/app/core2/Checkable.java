/*
 * Declares one query, isReady, that reports readiness as a boolean.
 */
package app.core2;

public interface Checkable {
   boolean isReady();
}
