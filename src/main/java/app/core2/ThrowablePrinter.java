/*
 * Reports a throwable by printing its stack trace. Then, if the ThrowableCollector returns a list
 * for it, it prints each listed throwable after a prefix, holding that list's lock while
 * iterating.
 */
package app.core2;

import java.util.List;

public final class ThrowablePrinter extends ExceptionHandler {
  private final ThrowableCollector throwableCollector = new ThrowableCollector();

  @Override
  public final void report(Throwable throwable) {
    throwable.printStackTrace();
    List<Throwable> suppressed = throwableCollector.get(throwable, false);
    if (suppressed == null) {
      return;
    }
    synchronized (suppressed) {
      for (Throwable t : suppressed) {
        System.err.print(app.core.NativeBridge.___78(27932));
        t.printStackTrace();
      }
    }
  }
}
