/*
 * Maps each Throwable to a shared list of the throwables suppressed by it, keyed by ThrowableKey.
 * Keys that are stored are registered with the reference queue. Every lookup first removes the
 * references the queue reports as cleared, so entries do not pile up once their throwable is gone.
 */
package app.core2;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressedCache {
  /**
   * Initial capacity 16, load factor 0.75 and concurrency level 10.
   */
  private final ConcurrentHashMap<ThrowableKey, List<Throwable>> suppressedFor =
      new ConcurrentHashMap<ThrowableKey, List<Throwable>>(
          16, 0.75f, 10);

  private final ReferenceQueue<Throwable> queue =
      new ReferenceQueue<Throwable>();

  public final List suppressedFor(Throwable target) {
    // Poll for references that were cleared and remove them from our map.
    Reference<? extends Throwable> reference;
    while ((reference = queue.poll()) != null) {
      suppressedFor.remove(reference);
    }

    // This key has no queue and is never stored; it only has to match the stored key for the same
    // target.
    ThrowableKey lookupKey = new ThrowableKey(target, null);
    List<Throwable> result = suppressedFor.get(lookupKey);
    if (result != null) {
      return result;
    }

    // Vector is synchronized, so callers can add to the shared list from several threads; the
    // initial capacity is 2.
    result = new Vector<Throwable>(2);
    List<Throwable> previous =
        suppressedFor.putIfAbsent(new ThrowableKey(target, queue), result);
    return previous == null ? result : previous;
  }
}
