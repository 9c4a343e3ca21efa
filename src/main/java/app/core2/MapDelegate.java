/*
 * Declares a binder interface to a remote map. It covers camera moves and reads, adding markers,
 * showing traffic, an info window adapter, and listeners for map, marker and click events. Every
 * method declares RemoteException, so each call must handle a failed cross-process call.
 */
package app.core2;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Google map service interface
 */
public interface MapDelegate extends IInterface {
    IBitmapDescriptorProvider getProjection() throws RemoteException;
    void moveCamera(IObjectWrapper cameraUpdate) throws RemoteException;
    CameraPosition getCameraPosition() throws RemoteException;
    void setMapListener(ServiceInterface3 listener) throws RemoteException;
    MarkerDelegate addMarker(com.google.android.gms.maps.model.MarkerOptions options) throws RemoteException;
    void setTrafficEnabled(boolean enabled) throws RemoteException;
    void setInfoWindowAdapter(ICallService adapter) throws RemoteException;
    void setOnMarkerClickListener(OnInfoWindowClickDelegate listener) throws RemoteException;
    void setOnMapClickListener(OnMapClickDelegate listener) throws RemoteException;
}
