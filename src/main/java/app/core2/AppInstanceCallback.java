/*
 * A Binder stub that asks the given ScreenViewService for its cached app instance id and passes
 * the answer to the callback. If the call fails, the callback receives null instead.
 */
package app.core2;

import android.os.RemoteException;

public final class AppInstanceCallback extends ScreenViewService.Stub {
  private final ScreenViewService service;
  private final ResultCallback2 callback;

  @Override
  public final void execute() throws RemoteException {
    ScreenViewService.getService(this.service).getCachedAppInstanceId(this.callback);
  }

  @Override
  public final void onFailure() {
    this.callback.onResult(null);
  }

  public AppInstanceCallback(ScreenViewService service, ResultCallback2 callback) {
    // The qualified super call binds this inner Stub to the given service instance.
    service.super(true);
    this.service = service;
    this.callback = callback;
  }
}
