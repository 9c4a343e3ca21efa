package app.core2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Binder callback that receives one result bundle. */
public interface BundleCallback extends IInterface {

    /**
     * Called with the result bundle, possibly from another process.
     */
    void deliverResult(Bundle result) throws RemoteException;
}
