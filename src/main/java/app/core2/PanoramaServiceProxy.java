package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.core.NativeBridge;

/** Proxy for a remote detector service: frames go in, the codes found come back. */
public final class PanoramaServiceProxy extends RemoteProxy implements PanoramaService {

    public PanoramaServiceProxy(IBinder binder) {
        // The interface descriptor must equal the service's, or the remote side refuses the
        // transaction.
        super(binder, NativeBridge.getString(16609));
    }

    private PlaceReport[] detect(int code, IObjectWrapper frame, RequestParams params) throws RemoteException {
        // The frame is written before the params, the order the service reads them in.
        Parcel data = newRequestParcel();
        ParcelHelper.writeStrongInterface(data, frame);
        ParcelHelper.writeParcelable(data, params);
        Parcel reply = transactForReply(code, data);
        PlaceReport[] reports = reply.createTypedArray(PlaceReport.CREATOR);
        // The reply is recycled only after the array has been read out of it.
        reply.recycle();
        return reports;
    }

    @Override
    public PlaceReport[] loadTiles(IObjectWrapper targetView, RequestParams place) throws RemoteException {
        // Transaction codes 1, 2 and 3 must match the service's method numbering.
        return detect(1, targetView, place);
    }

    @Override
    public PlaceReport[] loadOverlays(IObjectWrapper targetView, RequestParams place) throws RemoteException {
        return detect(2, targetView, place);
    }

    @Override
    public void release() throws RemoteException {
        // One-way: the call returns without waiting, so failures on the service side are not
        // reported here.
        transactOneWay(3, newRequestParcel());
    }
}
