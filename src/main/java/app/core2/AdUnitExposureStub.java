/*
 * Holds a ScreenViewService and an ad unit id; when execute runs, it gets that service's delegate
 * through ScreenViewService.getDelegate and calls beginAdUnitExposure with the id and timestamp.
 */
package app.core2;

import android.os.RemoteException;

public final class AdUnitExposureStub extends ScreenViewService.Stub {
    private final ScreenViewService adManager;
    private final String adUnitId;

    @Override // app.core2.ScreenViewService.Stub
    public final void execute() throws RemoteException {
        ScreenViewService.getDelegate(this.adManager).beginAdUnitExposure(this.adUnitId, timestamp);
    }

    public AdUnitExposureStub(ScreenViewService screenViewService, String str) {
        screenViewService.super(true);
        this.adManager = screenViewService;
        this.adUnitId = str;
    }
}
