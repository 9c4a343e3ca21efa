/*
 * Runs a request for the current screen class against the ScreenViewService delegate and delivers
 * the answer through ResultCallback2; on failure it passes null to the callback instead.
 */
package app.core2;

import android.os.RemoteException;

public final class ScreenClassStub extends ScreenViewService.Stub {
   private final ResultCallback2 callback;
   private final ScreenViewService service;

   public ScreenClassStub(ScreenViewService service, ResultCallback2 callback) {
      // This is a qualified super call: Stub is an inner class, so it is bound to this service
      // instance.
      service.super(true);
      this.service = service;
      this.callback = callback;
   }

   @Override
   public final void execute() throws RemoteException {
      ScreenViewService.getDelegate(this.service).getCurrentScreenClass(this.callback);
   }

   @Override
   public final void onFailure() {
      this.callback.onResult(null);
   }
}
