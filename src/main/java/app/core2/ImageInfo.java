package app.core2;

/**
 * Read-only view of an image entry: its metadata key, expiry value and version.
 */
public interface ImageInfo {
    Metadata getKey();

    long getExpiresAt();

    int getVersion();

    /** The image's rotation in degrees, which is the value kept as the version. */
    default int getRotationDegrees() {
        return getVersion();
    }

    /** The image's time stamp, which is the value kept as the expiry value. */
    default long getTimestamp() {
        return getExpiresAt();
    }
}
