/*
 * Single-method contract: callers invoke release when done with it.
 */
package app.core2;

public interface Releasable {
    void release();
}
