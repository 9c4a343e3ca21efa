package app.core2;

/** The camera runtime that a {@link CameraXConfigImpl} configures; its class names the configuration's target. */
public final class CameraRuntime {
    /**
     * No instances can be made outside this class; only its class object is used.
     */
    private CameraRuntime() {
    }
}
