package app.core2;

import android.os.Looper;
import android.os.Message;

/**
 * Handles every message on the given looper's thread by passing it to Controller.dispatch with the
 * owning controller.
 */
public final class ServiceHandler extends LooperHandler {
   /**
    * The Controller that is referenced by the message handler.
    */
   private final Controller owner;

   public ServiceHandler(Controller manager, Looper looper) {
      super(looper);
      owner = manager;
   }

   @Override
   public final void handleMessage(Message msg) {
      Controller.dispatch(owner, msg);
   }
}
