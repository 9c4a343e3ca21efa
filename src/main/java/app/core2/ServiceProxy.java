package app.core2;

import android.os.IBinder;

import app.core.NativeBridge;

/** Proxy for a remote {@link ServiceInterface2}. */
public final class ServiceProxy extends RemoteProxy implements ServiceInterface2 {

    public ServiceProxy(IBinder binder) {
        super(binder, NativeBridge.getString(20663));
    }
}
