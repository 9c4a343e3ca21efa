/*
 * Binder interface with one call that sends a Bundle and gets a Bundle back. asInterface returns
 * the in-process implementation when the binder has one and otherwise wraps the binder in Proxy.
 * Proxy.request writes the argument, runs transaction 1 and reads the reply.
 */
package app.core2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.NativeBridge;

public interface BundleService extends IInterface {
    Bundle request(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends InterfaceBinder implements BundleService {
        public static BundleService asInterface(IBinder binder) {
            // A null binder gives null rather than a proxy around nothing.
            if (binder == null) {
                return null;
            }
            // A local object is used only when queryLocalInterface returns something that already
            // implements BundleService; any other result falls through to Proxy.
            IInterface iin = binder.queryLocalInterface(NativeBridge.getString(25869));
            if (iin instanceof BundleService) {
                return (BundleService) iin;
            }
            return new Proxy(binder);
        }

        public static class Proxy extends BaseBinderProxy implements BundleService {
            public Proxy(IBinder remote) {
                super(remote, NativeBridge.getString(31486));
            }

            @Override // app.core2.BundleService
            public final Bundle request(Bundle args) throws RemoteException {
                Parcel data = obtainParcel();
                ParcelHelper.writeParcelable(data, args);
                Parcel reply = transactWithReply(1, data);
                // The reply starts with an int marker: 0 means the remote side returned null, and
                // any other value means a Bundle follows.
                Bundle result = (reply.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(reply));
                // Recycled only after the Bundle has been read out of it.
                reply.recycle();
                return result;
            }
        }
    }
}
