/*
 * Connects to a Google Play services remote service. The GmsClient base binds using the start
 * action and descriptor returned here, then passes the resulting binder to createServiceInterface,
 * which prefers an in-process implementation and otherwise wraps the binder in ServiceProxy.
 */
package app.core2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import app.core.NativeBridge;

/**
 * Play services client bound to a remote service interface.
 */
public final class ServiceClient extends GmsClient {

  public ServiceClient(
      Context context,
      Looper looper,
      ClientSettings clientSettings,
      GoogleApiClient.ConnectionCallbacks connectionCallbacks,
      GoogleApiClient.OnConnectionFailedListener failureListener) {
    // The fixed int and both callback objects are handed straight to GmsClient; this class keeps
    // no state of its own.
    super(context, looper, 51, clientSettings, connectionCallbacks, failureListener);
  }

  @Override
  public final int getMinApkVersion() {
    // GmsClient checks the installed Play services version against this value before connecting.
    return 11925000;
  }

  @Override
  public final IInterface createServiceInterface(IBinder iBinder) {
    // A null binder yields null rather than a proxy around nothing.
    if (iBinder == null) {
      return null;
    }
    IInterface localInterface =
        iBinder.queryLocalInterface(NativeBridge.getString(20663));
    // A local interface of another type is not cast; it falls through to ServiceProxy like a
    // remote binder.
    if (localInterface instanceof ServiceInterface2) {
      return (ServiceInterface2)localInterface;
    }
    return new ServiceProxy(iBinder);
  }

  @Override
  public final String getStartServiceAction() {
    return NativeBridge.getString(20664);
  }

  @Override
  public final String getServiceDescriptor() {
    return NativeBridge.getString(20665);
  }
}
