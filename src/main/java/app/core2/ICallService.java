/*
 * Binder interface whose request and cancel calls each send a MarkerDelegate and return an
 * IObjectWrapper, and may throw RemoteException.
 */
package app.core2;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICallService extends IInterface {
    IObjectWrapper request(MarkerDelegate markerDelegate) throws RemoteException;

    IObjectWrapper cancel(MarkerDelegate markerDelegate) throws RemoteException;
}
