/*
 * Exposes a frame data source together with a readiness flag for callers.
 */
package app.core2;

public interface FrameProvider {
    FrameData getDataSource();
    boolean isReady();
}
