/*
 * Base for binder stubs that turns an IBinder into a RemoteInterface.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;

import app.core.NativeBridge;

public abstract class InterfaceStub
extends BaseStub
implements RemoteInterface {
    protected InterfaceStub() {
        super(null);
    }

    public static RemoteInterface asInterface(IBinder obj) {
        // A local object of the right type is returned as is; otherwise calls go through a new
        // RemoteInterfaceProxy. A null binder throws NullPointerException here.
        IInterface iInterface = obj.queryLocalInterface(NativeBridge.___78(6249));
        if (iInterface instanceof RemoteInterface) {
            return (RemoteInterface)iInterface;
        }
        return new RemoteInterfaceProxy(obj);
    }
}
