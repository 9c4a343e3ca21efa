/*
 * Wraps an ImageProxy after checking that it has image info and that the info's key map has an
 * entry for the given key; close closes the wrapped proxy.
 */
package app.core2;

import app.core.NativeBridge;

public final class SessionHandle implements Tagged2 {

    private final ImageProxy session;

  public SessionHandle(ImageProxy source, String key) {
        ImageInfo info = source.getImageInfo();
        // Each failed check throws IllegalArgumentException with its own message, and nothing is
        // stored.
        if (info == null) {
      throw new IllegalArgumentException(NativeBridge.___78(31704));
    }
        Integer num = info.getKey().values.get(key);
        if (num == null) {
      throw new IllegalArgumentException(NativeBridge.___78(31703));
    }
        num.intValue();
        this.session = source;
  }

  public void close() {
    this.session.close();
  }
}
