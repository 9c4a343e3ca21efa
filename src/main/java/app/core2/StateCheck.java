/*
 * Four independent yes-or-no queries about an object's current state.
 */
package app.core2;

public interface StateCheck {
    boolean isEnabled();

    boolean isActive();

    boolean isAllowed();

    boolean isRequired();
}
