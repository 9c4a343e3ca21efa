/*
 * Source of per-frame capture results as futures, with controls for auto flags, metering regions,
 * zoom and crop region.
 */
package app.core2;

import android.graphics.Rect;

import java.util.List;

public interface FrameResultSource {

    public static final class ConfigurationException extends Exception {
        public ConfigurationException(FailureReason reason) {
        }
    }

    ExecutableFuture<CaptureInfo> getLatestResult();

    Rect getCropRegion();

    ExecutableFuture<CaptureInfo> getPendingResult();

    void setAutoFlags(boolean z, boolean z2);

    void setMeteringRegions(List<TargetConfig> list);

    void setZoom(int i);

    public interface Listener {
    }

    /**
     * Null-object implementation: both result methods return already-completed futures holding an
     * empty CaptureInfo, the crop region is an empty Rect, and the setters do nothing. Callers can
     * hold it in place of a real source without null checks.
     */
    FrameResultSource EMPTY = new FrameResultSource() {
        @Override
        public ExecutableFuture<CaptureInfo> getLatestResult() {
            return Futures.immediateFuture(new CaptureInfo.Empty());
        }

        @Override
        public ExecutableFuture<CaptureInfo> getPendingResult() {
            return Futures.immediateFuture(new CaptureInfo.Empty());
        }

        @Override
        public void setAutoFlags(boolean z, boolean z2) {
        }

        @Override
        public Rect getCropRegion() {
            return new Rect();
        }

        @Override
        public void setZoom(int i) {
        }

        @Override
        public void setMeteringRegions(List<TargetConfig> list) {
        }
    };
}
