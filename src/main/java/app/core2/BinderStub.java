/*
 * Binder stub base whose asInterface turns an IBinder into a RemoteCallbackApi.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;

import app.core.NativeBridge;

public abstract class BinderStub extends BaseStub implements RemoteCallbackApi {
    public static RemoteCallbackApi asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // Only an in-process binder registered under this descriptor returns a local object here;
        // anything else, including a remote binder, is wrapped in a RemoteServiceProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface(NativeBridge.getString(17040));
        if (queryLocalInterface instanceof RemoteCallbackApi) {
            return (RemoteCallbackApi) queryLocalInterface;
        }
        return new RemoteServiceProxy(iBinder);
    }

    protected BinderStub() {
        super(null);
    }
}
