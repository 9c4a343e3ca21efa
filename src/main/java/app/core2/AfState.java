/*
 * Declares four fixed constants; callers can rely only on their names and their declared order.
 */
package app.core2;

public enum AfState {
    UNKNOWN,
    OFF,
    ON_MANUAL_AUTO,
    ON_CONTINUOUS_AUTO
}
