package app.core2;

import android.os.IBinder;

import app.core.NativeBridge;

/** Proxy for a remote {@link RemoteInterface}. */
public final class RemoteInterfaceProxy extends RemoteProxy implements RemoteInterface {

    public RemoteInterfaceProxy(IBinder binder) {
        super(binder, NativeBridge.___78(6249));
    }
}
