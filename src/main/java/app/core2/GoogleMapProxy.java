/*
 * Binder client proxy for a remote map delegate. Each method builds a request parcel from
 * RemoteProxy, writes its argument with ParcelHelper and sends it under a fixed transaction code.
 * Setters go through transactOneWay and read nothing back. Getters use transactForReply, read the
 * result, recycle the reply parcel and return the result. The codes and the argument order have to
 * match what the remote side expects.
 */
package app.core2;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import app.core.___9;

public final class GoogleMapProxy extends RemoteProxy implements MapDelegate {
    public GoogleMapProxy(IBinder iBinder) {
        // The descriptor string is handed to RemoteProxy along with the binder for use with the
        // request parcels.
        super(iBinder, ___9.___78(28823));
    }

    @Override
    public final void setMapListener(ServiceInterface3 listener) throws RemoteException {
        Parcel parcelTransact = newRequestParcel();
        ParcelHelper.writeStrongInterface(parcelTransact, listener);
        // The listener goes over as a strong binder interface under code 99, and no reply is read
        // here.
        transactOneWay(99, parcelTransact);
    }

    @Override
    public final MarkerDelegate addMarker(com.google.android.gms.maps.model.MarkerOptions markerOptions) throws RemoteException {
        Parcel parcelTransactForReply = newRequestParcel();
        ParcelHelper.writeParcelable(parcelTransactForReply, markerOptions);
        Parcel parcelTransactForReply2 = transactForReply(11, parcelTransactForReply);
        // The returned binder is wrapped by MarkerDelegateStub.asInterface, and the reply is then
        // recycled, so it must not be read after this point.
        MarkerDelegate markerStub = MarkerDelegateStub.asInterface(parcelTransactForReply2.readStrongBinder());
        parcelTransactForReply2.recycle();
        return markerStub;
    }

    @Override
    public final IBitmapDescriptorProvider getProjection() throws RemoteException {
        Parcel parcelTransactForReply = transactForReply(26, newRequestParcel());
        IBinder strongBinder = parcelTransactForReply.readStrongBinder();
        IBitmapDescriptorProvider markerDelegateStub;
        // A null binder in the reply gives a null result instead of a proxy.
        if (strongBinder == null) {
            markerDelegateStub = null;
        } else {
            IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface(___9.___78(28824));
            // If queryLocalInterface gives an IBitmapDescriptorProvider, that object is used
            // directly; otherwise the binder is wrapped in a new MapRemoteProxy.
            markerDelegateStub = iInterfaceQueryLocalInterface instanceof IBitmapDescriptorProvider ? (IBitmapDescriptorProvider) iInterfaceQueryLocalInterface : new MapRemoteProxy(strongBinder);
        }
        parcelTransactForReply.recycle();
        return markerDelegateStub;
    }

    @Override
    public final CameraPosition getCameraPosition() throws RemoteException {
        Parcel parcelTransactForReply = transactForReply(1, newRequestParcel());
        // The position is read with CameraPosition.CREATOR before the reply parcel is recycled.
        CameraPosition cameraPosition = ParcelHelper.readParcelable(parcelTransactForReply, CameraPosition.CREATOR);
        parcelTransactForReply.recycle();
        return cameraPosition;
    }

    @Override
    public final void moveCamera(IObjectWrapper iWrapper) throws RemoteException {
        Parcel parcelTransact = newRequestParcel();
        ParcelHelper.writeStrongInterface(parcelTransact, iWrapper);
        transactOneWay(5, parcelTransact);
    }

    @Override
    public final void setTrafficEnabled(boolean enabled) throws RemoteException {
        Parcel parcelTransact = newRequestParcel();
        // The flag is written through ParcelHelper.writeBoolean and sent one-way under code 22.
        ParcelHelper.writeBoolean(parcelTransact, enabled);
        transactOneWay(22, parcelTransact);
    }

    @Override
    public final void setInfoWindowAdapter(ICallService adapter) throws RemoteException {
        Parcel parcelTransact = newRequestParcel();
        ParcelHelper.writeStrongInterface(parcelTransact, adapter);
        transactOneWay(33, parcelTransact);
    }

    @Override
    public final void setOnMarkerClickListener(OnInfoWindowClickDelegate listener) throws RemoteException {
        Parcel parcelTransact = newRequestParcel();
        ParcelHelper.writeStrongInterface(parcelTransact, listener);
        // The listener is sent under code 32, while the map click listener below uses code 30.
        transactOneWay(32, parcelTransact);
    }

    @Override
    public final void setOnMapClickListener(OnMapClickDelegate listener) throws RemoteException {
        Parcel parcelTransact = newRequestParcel();
        ParcelHelper.writeStrongInterface(parcelTransact, listener);
        transactOneWay(30, parcelTransact);
    }
}
