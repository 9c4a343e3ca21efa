/*
 * Declares a three-call contract for resetting, stopping and releasing an implementer.
 */
package app.core2;

public interface Lifecycle {
    void reset();
    void stop();
    void release();
}
