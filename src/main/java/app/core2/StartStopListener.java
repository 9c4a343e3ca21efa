/*
 * Callback pair for start and stop events.
 */
package app.core2;

public interface StartStopListener {

    void onStart();

    void onStop();
}
