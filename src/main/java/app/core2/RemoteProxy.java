/*
 * A client-side Binder proxy. newRequestParcel starts a request stamped with the interface
 * descriptor, and the caller then writes the arguments. Either transact method sends the request,
 * rethrows any exception the remote side wrote into the reply, and recycles the request parcel.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    public RemoteProxy(IBinder iBinder, String descriptor) {
        this.binder = iBinder;
        this.descriptor = descriptor;
    }

    public final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Returns the reply for the caller to read and recycle. If a RuntimeException occurs, the
     * reply is recycled here before the exception is rethrown.
     */
    public final Parcel transactForReply(int opcode, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(opcode, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException exception) {
            reply.recycle();
            throw exception;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Passes flag 0, not FLAG_ONEWAY, so this call blocks like transactForReply. The reply is only
     * checked for a remote exception, then both parcels are recycled.
     */
    public final void transactOneWay(int opcode, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(opcode, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
