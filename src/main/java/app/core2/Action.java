/*
 * Callback with one method, perform, which takes no arguments and returns nothing.
 */
package app.core2;

public interface Action {
    void perform();
}
