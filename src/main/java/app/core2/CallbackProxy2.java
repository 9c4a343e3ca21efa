/*
 * Binder client proxy. registerCallback writes the wrapper and then the callback's binder into a
 * request parcel and sends it with transaction code 12; the descriptor string passed to
 * RemoteProxy comes from NativeBridge.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.NativeBridge;

public final class CallbackProxy2 extends RemoteProxy implements CallbackInterface {

    public CallbackProxy2(IBinder binder) {
        super(binder, NativeBridge.getString(14755));
    }

    @Override
    public final void registerCallback(VersionedParcelableWrapper wrapper, ResultCallback callback) throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        ParcelHelper.writeParcelable(parcel, wrapper);
        parcel.writeStrongBinder(callback.asBinder());
        this.transactForReply(12, parcel);
    }
}
