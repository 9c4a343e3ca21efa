/*
 * Handler bound to a caller-chosen Looper, with no message handling of its own.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
  public MainHandler(Looper looper) {
    super(looper);
  }
}
