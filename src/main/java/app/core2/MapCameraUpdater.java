/*
 * IInterface whose two methods take LatLngBounds with padding or a LatLng with zoom and return an
 * IObjectWrapper; both may throw RemoteException.
 */
package app.core2;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface MapCameraUpdater extends IInterface {
    IObjectWrapper newLatLngBoundsPadded(LatLngBounds latLngBounds, int padding) throws RemoteException;

    IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;
}
