/*
 * Six states, and their declaration order fixes the ordinals from UNKNOWN at 0 to LOCKED at 5.
 */
package app.core2;

public enum ExposureState {
    UNKNOWN,
    INACTIVE,
    SEARCHING,
    FLASH_REQUIRED,
    CONVERGED,
    LOCKED
}
