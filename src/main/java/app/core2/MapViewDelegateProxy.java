/*
 * A Binder client proxy that forwards map view calls to a remote delegate. Each method takes a
 * parcel from the base class, writes its arguments in a fixed order and sends it with a fixed
 * transaction code. Only onRestoreState and getView wait for a reply and read it. The codes and
 * the order of the writes must match what the remote side expects for each call.
 */
package app.core2;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import app.core.NativeBridge;

public final class MapViewDelegateProxy extends BaseBinderProxy implements IMapViewDelegate {

    public MapViewDelegateProxy(IBinder binder) {
        // The descriptor string is passed to the base class along with the binder.
        super(binder, NativeBridge.getString(20501));
    }

    @Override
    public final void onStart() throws RemoteException {
        this.transact(15, this.obtainParcel());
    }

    @Override
    public final void onStop() throws RemoteException {
        this.transact(16, this.obtainParcel());
    }

    @Override
    public final void onCreate(IObjectWrapper wrapper, GoogleMapOptions options, Bundle bundle) throws RemoteException {
        Parcel data = this.obtainParcel();
        // The wrapper, options and bundle are written in this order, and the remote side reads
        // them in the same order.
        ParcelHelper.writeStrongInterface(data, wrapper);
        ParcelHelper.writeParcelable(data, options);
        ParcelHelper.writeParcelable(data, bundle);
        this.transact(2, data);
    }

    @Override
    public final void onPause() throws RemoteException {
        this.transact(5, this.obtainParcel());
    }

    @Override
    public final void getMapAsync(IMapReadyCallback callback) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelHelper.writeStrongInterface(data, callback);
        this.transact(12, data);
    }

    @Override
    public final void onDestroy() throws RemoteException {
        this.transact(8, this.obtainParcel());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        this.transact(9, this.obtainParcel());
    }

    @Override
    public final void onResume() throws RemoteException {
        this.transact(6, this.obtainParcel());
    }

    @Override
    public final void onRestoreState(Bundle value) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelHelper.writeParcelable(data, value);
        // The reply starts with an int; if it is non-zero, a bundle follows and is read into the
        // caller's bundle in place.
        data = this.transactWithReply(10, data);
        if(data.readInt() != 0) {
            value.readFromParcel(data);
        }

        // The reply parcel is recycled once it has been read.
        data.recycle();
    }

    @Override
    public final void onSaveState(Bundle bundle) throws RemoteException {
        Parcel data = this.obtainParcel();
        // Only the bundle is written, and no reply is read for this call.
        ParcelHelper.writeParcelable(data, bundle);
        this.transact(3, data);
    }

    @Override
    public final IObjectWrapper getView(IObjectWrapper wrapper, IObjectWrapper otherWrapper, Bundle bundle1) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelHelper.writeStrongInterface(data, wrapper);
        ParcelHelper.writeStrongInterface(data, otherWrapper);
        ParcelHelper.writeParcelable(data, bundle1);
        // Two strong interfaces and a bundle go out; the reply carries one strong binder.
        data = this.transactWithReply(4, data);
        // The reply binder is wrapped as an IObjectWrapper, reusing the first parameter to hold
        // the result.
        wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        data.recycle();
        return wrapper;
    }

    @Override
    public final void onLowMemoryTrim() throws RemoteException {
        this.transact(7, this.obtainParcel());
    }
}
