/*
 * Client-side Binder proxy that turns four interface calls into Parcel transactions on the wrapped
 * binder, using codes 4, 5, 6 and 2. Three calls wait for a reply and read a binder from it, while
 * dispatchEvent sends its arguments without reading a reply. Returned binders become the
 * in-process implementation when queryLocalInterface finds one, or are wrapped in a proxy class
 * when they belong to another process.
 */
package app.core2;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.RemoteException;

import app.core.___9;

public final class RemoteServiceProxy extends RemoteProxy implements RemoteCallbackApi  {


    public RemoteServiceProxy(android.os.IBinder binder) {
        super(binder, ___9.___78(1776));
    }

    @Override
    public final MapCameraUpdater fetchPrimary() throws RemoteException {
        android.os.Parcel request = newRequestParcel();
        android.os.Parcel reply = transactForReply(4, request);
        // The reply is read fully before it is recycled, since nothing in a recycled parcel may be
        // used.
        android.os.IBinder strongBinder = reply.readStrongBinder();
        MapCameraUpdater mapCameraUpdaterImpl;
        // A null binder yields null; otherwise queryLocalInterface returns the local object when
        // the service is in this process, and a MapCameraProxy wraps the remote binder when it is
        // not.
        if (strongBinder == null)
            mapCameraUpdaterImpl = null;
        else {
            android.os.IInterface iInterface = strongBinder.queryLocalInterface(___9.___78(1777));
            if (iInterface instanceof MapCameraUpdater)
                mapCameraUpdaterImpl = (MapCameraUpdater) iInterface;
            else
                mapCameraUpdaterImpl = new MapCameraProxy(strongBinder);
        }
        reply.recycle();
        return mapCameraUpdaterImpl;
    }

    @Override
    public final RemoteCallbackApi fetchSecondary() throws RemoteException {
        android.os.Parcel request = newRequestParcel();
        android.os.Parcel reply = transactForReply(5, request);
        android.os.IBinder strongBinder = reply.readStrongBinder();
        // Turning the binder into an interface, including the null case, is left to
        // BinderStub.asInterface.
        RemoteCallbackApi result = BinderStub.asInterface(strongBinder);
        reply.recycle();
        return result;
    }

    @Override
    public final void dispatchEvent(IObjectWrapper wrapper, int value) throws RemoteException {
        android.os.Parcel parcel = newRequestParcel();
        // The wrapper is written before the int, and the receiving side must read them in that
        // same order.
        ParcelHelper.writeInterface(parcel, wrapper);
        parcel.writeInt(value);
        // Nothing is read back, so the call has no result to return.
        transactOneWay(6, parcel);
    }

    @Override
    public final IMapViewDelegate requestTicket(IObjectWrapper wrapper) throws RemoteException {
        android.os.Parcel parcel = newRequestParcel();
        ParcelHelper.writeInterface(parcel, wrapper);
        // Code 2 carries only the wrapper; the reply binder is resolved the same way as in
        // fetchPrimary.
        android.os.Parcel reply = transactForReply(2, parcel);
        android.os.IBinder binder = reply.readStrongBinder();
        IMapViewDelegate result;
        if (binder == null)
            result = null;
        else {
            android.os.IInterface iInterface = binder.queryLocalInterface(___9.___78(1778));
            if (iInterface instanceof IMapViewDelegate)
                result = (IMapViewDelegate) iInterface;
            else
                result = new MapViewDelegateProxy(binder);
        }
        reply.recycle();
        return result;
    }
}
