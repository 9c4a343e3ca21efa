package app.core2;

import android.view.Surface;

/** Camera output configurations on every API level. */
public final class OutputConfigCompat {
    /**
     * Holds only nested types, so it is never instantiated.
     */
    private OutputConfigCompat() {
    }

    /** One output of a capture session: its surface, surface group and physical camera. */
    public interface OutputConfig {
        Surface getSurface();

        Object getSurfaceGroupId();

        String getPhysicalCameraId();
    }
}
