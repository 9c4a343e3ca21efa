package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

/** Binder callback that the sign-in service answers on. */
public interface ResultCallback extends IInterface {

    /**
     * A binder call; RemoteException means the other process could not be reached.
     */
    void onResult(StatusResult result) throws RemoteException;
}
