/*
 * Lifecycle stages in ascending order, so comparing ordinals ranks them.
 */
package app.core2;

public enum LifecycleState {
    DESTROYED,
    CREATED,
    STARTED,
    RESUMED
}
