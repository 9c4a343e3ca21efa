/*
 * Client-side binder proxy that asks a remote service creator for a PanoramaService. It sends an
 * object wrapper and options, then turns the returned binder into a usable interface.
 */
package app.core2;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.NativeBridge;

public final class RemoteServiceProxy2 extends BaseBinderProxy implements ServiceCreator {

    public RemoteServiceProxy2(IBinder impl) {
        super(impl, NativeBridge.getString(16608));
    }

    @Override
    public final PanoramaService requestService(IObjectWrapper param0, ServiceOptions param1) throws RemoteException {
        Parcel _data = createData();
        ParcelHelper.writeInterface(_data, param0);
        ParcelHelper.writeParcelable(_data, param1);
        // Transaction code 1; the reply parcel replaces the request reference and is read for one
        // strong binder.
        _data = transactWithReply(1, _data);
        IBinder _ret = _data.readStrongBinder();
        PanoramaService _out = null;
        if (_ret != null) {
            // A binder from this process yields its local object directly; any other binder is
            // wrapped in a new PanoramaServiceProxy. A null binder gives null.
            IInterface _iin = _ret.queryLocalInterface(NativeBridge.getString(16609));
            _out = (PanoramaService) (_iin instanceof PanoramaService ? _iin : new PanoramaServiceProxy(_ret));
        }
        _data.recycle();
        return _out;
    }

}
