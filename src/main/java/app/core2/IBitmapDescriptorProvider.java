package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

/** The map service's projection: tells which region of the map is visible. */
public interface IBitmapDescriptorProvider extends IInterface {

    /**
     * This is a binder call, so it can fail with RemoteException.
     */
    VisibleRegion getBitmapDescriptor() throws RemoteException;
}
