/*
 * Binder interface that loads tile and overlay PlaceReport arrays for a wrapped target view and
 * request parameters, and can be released. Each call can throw RemoteException.
 */
package app.core2;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

public interface PanoramaService extends IInterface {

    PlaceReport[] loadTiles(IObjectWrapper targetView, RequestParams place) throws RemoteException;

    PlaceReport[] loadOverlays(IObjectWrapper targetView, RequestParams place) throws RemoteException;

    void release() throws RemoteException;
}
