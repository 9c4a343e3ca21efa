package app.core2;

/** The state of fingerprint authentication on this device. */
public final class FingerprintState {
    /**
     * Holder of Availability only; the private constructor blocks instances.
     */
    private FingerprintState() {
    }

    /** Whether fingerprint authentication can be used now. */
    public enum Availability {
        ENABLED,
        DISABLED
    }
}
