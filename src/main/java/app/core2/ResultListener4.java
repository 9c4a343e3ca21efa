package app.core2;

import app.core.NativeBridge;

/**
 * Completes the given future: a cancel fails it, a result sets it to null, and an error fails it
 * with the reason in the message.
 */
public class ResultListener4 extends EventListener {
   public final CompleterFutures.Completer listener;

   public ResultListener4(CaptureFlow flow, CompleterFutures.Completer listener) {
      this.listener = listener;
   }

   @Override
   public void onCaptureCancelled() {
      listener.setException(new WrapperRuntimeException(NativeBridge.___78(5080)));
   }

   @Override
   public void onResult(CaptureInfo result) {
      listener.set(null);
   }

   @Override
   public void onError(CaptureError exception) {
      String message = StringBuilderFactory.create(NativeBridge.___78(5081))
            .append(exception.getReason()).toString();
      listener.setException(new CaptureFlow.CaptureFailedException(message));
   }
}
