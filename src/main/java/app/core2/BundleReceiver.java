package app.core2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.NativeBridge;

/** Local end of a {@link BundleCallback}: a result bundle sent to this binder reaches onResult. */
public abstract class BundleReceiver extends BaseStub implements BundleCallback {

    public BundleReceiver() {
        super(NativeBridge.getString(22811));
    }

    public abstract void onResult(Bundle bundle);

    @Override
    public final void deliverResult(Bundle result) {
        onResult(result);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            // Rejects parcels whose interface token differs from the one this stub registered.
            data.enforceInterface(NativeBridge.getString(22811));
            // Code 1 is the only transaction handled here.
            onResult(ParcelHelper.readParcelable(data, Bundle.CREATOR));
            return true;
        }
        // All other codes fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
