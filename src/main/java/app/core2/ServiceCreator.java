package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Creates a detector service inside a loaded module. */
public interface ServiceCreator extends IInterface {

    PanoramaService requestService(IObjectWrapper context, ServiceOptions options) throws RemoteException;
}
