/*
 * Bound service whose onBind hands out a single DisplayServiceAdapter created with this service,
 * so every binding client gets the same binder instance. The remaining methods are native.
 */
package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Represents a service instance that hands out its binder.
 */
public class TrustCheckService extends Service {

    private final DisplayServiceStub binder = new DisplayServiceAdapter(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public native IBinder ___78(Intent intent);

    public native int ___79();

    public native boolean ___92();

    public native int ___80();

    public native int ___82();
}
