/*
 * Bound service whose onBind hands out a single TrustMonitorStub created with this service, so
 * every binding client gets the same binder instance. The other methods are native.
 */
package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that hands out its binder to connected callers.
 */
public class TrustMonitorService extends Service {
    private final DisplayServiceStub binder = new TrustMonitorStub(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public native IBinder ___92(Intent requestedBinding);

    public native int ___78();

    public native boolean ___82();

    public native int ___79();

    public native int ___80();
}
