package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** A binder proxy with the parcel and transaction helpers under the names its subclasses call. */
public class BaseBinderProxy extends RemoteProxy {

    public BaseBinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    /** A request parcel that already holds the interface token. */
    public final Parcel obtainParcel() {
        return newRequestParcel();
    }

    /**
     * obtainData and createData are the same call as obtainParcel under other names.
     */
    public final Parcel obtainData() {
        return newRequestParcel();
    }

    /**
     * Each call returns a new parcel, which the caller fills and sends.
     */
    public final Parcel createData() {
        return newRequestParcel();
    }

    /** Sends the request and drops the reply after checking it for an exception. */
    public final void transact(int code, Parcel data) throws RemoteException {
        transactOneWay(code, data);
    }

    /** Sends the request and returns the reply, which the caller recycles. */
    public final Parcel transactWithReply(int code, Parcel data) throws RemoteException {
        return transactForReply(code, data);
    }
}
