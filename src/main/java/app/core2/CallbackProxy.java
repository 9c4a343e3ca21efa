/*
 * Sends a Bundle across a binder as transaction code 1. deliverResult writes the bundle into a
 * parcel from obtainData and passes it to transact.
 */
package app.core2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.NativeBridge;

public final class CallbackProxy extends BaseBinderProxy implements BundleCallback {

    public CallbackProxy( final IBinder binder ) {
        super( binder, NativeBridge.getString( 22811 ) );
    }

    @Override
    public final void deliverResult( final Bundle result ) throws RemoteException {
        final Parcel parcel = obtainData();
        ParcelHelper.writeParcelable( parcel, result );
        transact( 1, parcel );
    }
}
