package app.core2;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * A lazily-initialized singleton providing a {@link Handler} bound to the main application looper.
 *
 * <p>This class is final and its constructor is private to prevent subclassing and instantiation.
 *
 * <p>The main handler is cached in a static field and created with double-checked locking.
 *
 * <p>Calling {@link #getMainHandler()} ensures that the handler is created only once and reused.
 */
public final class MainThreadHandler {
  private MainThreadHandler() {}

  /**
   * volatile, so a thread that reads a non-null handler also sees it fully constructed.
   */
  private static volatile Handler instance;

  public static Handler getMainHandler() {
    if (instance != null) {
      return instance;
    }
    synchronized (MainThreadHandler.class) {
      // Rechecked under the lock so two threads that both passed the first check create only one
      // handler.
      if (instance == null) {
        instance = MediaSessionCompat.createAsyncHandler(Looper.getMainLooper());
      }
    }
    return instance;
  }
}
