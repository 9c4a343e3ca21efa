/*
 * Binder-style interface for remote calls. Each method can fail with RemoteException, and
 * fetchSecondary returns another instance of this same interface.
 */
package app.core2;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallbackApi
extends IInterface {
    public void dispatchEvent(IObjectWrapper wrapper, int flags) throws RemoteException;

    public IMapViewDelegate requestTicket(IObjectWrapper wrapper) throws RemoteException;

    public MapCameraUpdater fetchPrimary() throws RemoteException;

    public RemoteCallbackApi fetchSecondary() throws RemoteException;
}
