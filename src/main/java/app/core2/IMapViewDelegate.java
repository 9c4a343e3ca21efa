package app.core2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

/** The map service's side of a map view: lifecycle calls, state and the map itself. */
public interface IMapViewDelegate extends IInterface {
    /**
     * Every call crosses the binder and may throw RemoteException; the lifecycle calls mirror the
     * hosting view's.
     */
    void onCreate(IObjectWrapper wrapper, GoogleMapOptions options, Bundle savedState) throws RemoteException;
    void onStart() throws RemoteException;
    void onResume() throws RemoteException;
    void onPause() throws RemoteException;
    void onStop() throws RemoteException;
    void onDestroy() throws RemoteException;
    void onLowMemory() throws RemoteException;
    void onLowMemoryTrim() throws RemoteException;
    void onSaveState(Bundle outState) throws RemoteException;
    void onRestoreState(Bundle state) throws RemoteException;
    /**
     * The callback is called once the map is ready, which may be after this returns.
     */
    void getMapAsync(IMapReadyCallback callback) throws RemoteException;
    /**
     * The inflater and container go in wrapped, and the view comes back wrapped.
     */
    IObjectWrapper getView(IObjectWrapper inflater, IObjectWrapper container, Bundle savedState) throws RemoteException;
}
