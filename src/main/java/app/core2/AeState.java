package app.core2;

/** The auto-exposure state of a capture result. */
public enum AeState {
    /**
     * Declaration order fixes ordinal(); reordering the constants changes those values.
     */
    UNKNOWN,
    INACTIVE,
    SEARCHING,
    FLASH_REQUIRED,
    CONVERGED,
    LOCKED
}
