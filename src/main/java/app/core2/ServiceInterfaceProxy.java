package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.NativeBridge;

/** Proxy for a remote {@link ServiceInterface}. */
public final class ServiceInterfaceProxy extends RemoteProxy implements ServiceInterface {

    public ServiceInterfaceProxy(IBinder binder) {
        super(binder, NativeBridge.getString(31259));
    }

    @Override
    public String getId() throws RemoteException {
        Parcel reply = transactForReply(1, newRequestParcel());
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public boolean getLimitAdTrackingEnabled(boolean defaultValue) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelHelper.writeBoolean(data, defaultValue);
        Parcel reply = transactForReply(2, data);
        boolean limited = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return limited;
    }
}
