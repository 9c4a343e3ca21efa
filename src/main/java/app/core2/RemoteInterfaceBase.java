/*
 * Base for Binder client proxies. Callers get a data Parcel headed by the interface token from
 * newParcelWithToken, fill it, and then send it with one of the transact methods, which always
 * recycle it.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceBase implements IInterface {

    private final String descriptor;

    private final IBinder remote;

    public RemoteInterfaceBase(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    public final Parcel newParcelWithToken() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Flag 0 makes this a blocking two-way call, and readException rethrows any exception the
     * remote side wrote. The reply is recycled only if a RuntimeException escapes; on success the
     * caller owns it and must recycle it.
     */
    public final Parcel transactForReply(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return obtain;
    }

    /**
     * Same call, but the reply is only checked for a remote exception, and both parcels are
     * recycled.
     */
    public final void transactNoReply(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
