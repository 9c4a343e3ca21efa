/*
 * Binder proxy for camera-update calls. Each method marshals its arguments into a request parcel
 * and sends it with a fixed transaction code. It reads the reply's strong binder as an
 * IObjectWrapper and recycles the reply before returning.
 */
package app.core2;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.core.NativeBridge;

public final class MapCameraProxy extends RemoteProxy implements MapCameraUpdater {

    public MapCameraProxy(IBinder binder) {
        super(binder, NativeBridge.getString(15605));
    }

    @Override
    public final IObjectWrapper newLatLngBoundsPadded(LatLngBounds latLngBounds, int size) throws RemoteException {
        Parcel params = this.newRequestParcel();
        ParcelHelper.writeParcelable(params, latLngBounds);
        params.writeInt(size);
        // Code 10 carries the bounds, then the padding int; the write order is the parcel layout.
        Parcel reply = this.transactForReply(10, params);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        Parcel params = this.newRequestParcel();
        ParcelHelper.writeParcelable(params, latLng);
        params.writeFloat(zoom);
        // Code 9 carries the LatLng, then the float zoom.
        Parcel reply = this.transactForReply(9, params);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
