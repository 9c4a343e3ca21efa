/*
 * Callbacks for a process that starts, reports text messages, and finishes.
 */
package app.core2;

public interface StatusListener {
  void onStart();

  void onMessage(String message);

  void onFinish();
}
