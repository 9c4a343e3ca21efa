/*
 * A Runnable that reports a new IOException to the ErrorSink given at construction; the
 * exception's message comes from NativeBridge.lookup, and each run creates a fresh exception.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;

public final class IoErrorTask implements Runnable {
   private final ErrorSink errorSink;

   @Override
   public final void run() {
      this.errorSink.onError(new IOException(NativeBridge.lookup(22407)));
   }

   public IoErrorTask(ErrorSink errorSink) {
      super();
      this.errorSink = errorSink;
   }
}
