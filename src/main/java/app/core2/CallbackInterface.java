package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

/** Remote service that takes a request and answers on the given callback. */
public interface CallbackInterface extends IInterface {

    /**
     * Throws RemoteException when the call to the remote process fails.
     */
    void registerCallback(VersionedParcelableWrapper wrapper, ResultCallback callback) throws RemoteException;
}
