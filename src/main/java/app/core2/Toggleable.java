/*
 * Declares two boolean state queries, isEnabled and isActive.
 */
package app.core2;

public interface Toggleable {
    boolean isEnabled();

    boolean isActive();
}
