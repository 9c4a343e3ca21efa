/*
 * Declares two queries: whether something is available, and what its Capabilities are.
 */
package app.core2;

public interface Closeable {
    boolean isAvailable();
    Capabilities getCapabilities();
}
