package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.NativeBridge;

/**
 * Client-side binder proxy. getBitmapDescriptor sends transaction 3 with a request parcel from
 * newRequestParcel and reads a VisibleRegion out of the reply.
 */
public final class MapRemoteProxy extends RemoteProxy implements IBitmapDescriptorProvider {

  public MapRemoteProxy(final IBinder iBinder) {
    super(iBinder, NativeBridge.___78(14583));
  }

  @Override
  public final com.google.android.gms.maps.model.VisibleRegion getBitmapDescriptor() throws RemoteException {
    final Parcel replyParcelable = transactForReply(3, newRequestParcel());
    final com.google.android.gms.maps.model.VisibleRegion descriptor = ParcelHelper.readParcelable(replyParcelable, com.google.android.gms.maps.model.VisibleRegion.CREATOR);
    // The region has already been read out, so the reply parcel can go back to the pool.
    replyParcelable.recycle();
    return descriptor;
  }

}
