package app.core2;

import android.os.IBinder;
import android.os.IInterface;

import app.core.NativeBridge;

public abstract class BinderStub extends BaseStub implements RemoteService {
    public static RemoteService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(NativeBridge.getString(17040));
        if (queryLocalInterface instanceof RemoteService) {
            return (RemoteService) queryLocalInterface;
        }
        return new RemoteServiceProxy(iBinder);
    }

    protected BinderStub() {
        super(null);
    }
}
