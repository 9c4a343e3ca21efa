package app.core2;

/** Gives a preview configuration fitted to the device. */
public interface DisplayProvider {
    /**
     * Each implementation decides which configuration suits the device.
     */
    CameraConfigImpl buildConfig();
}
