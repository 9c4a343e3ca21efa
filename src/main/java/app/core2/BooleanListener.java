/*
 * Callback that receives the new boolean state whenever it changes.
 */
package app.core2;

public interface BooleanListener {
    void onStateChanged(boolean state);
}
