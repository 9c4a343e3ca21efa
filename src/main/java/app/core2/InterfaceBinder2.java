/*
 * Base for an Android Binder that acts as its own IInterface under the descriptor given to the
 * constructor. Codes above 16777215 go to Binder.onTransact first; lower codes must carry this
 * descriptor's interface token, and anything not already handled goes to the subclass's
 * dispatchTransaction.
 */
package app.core2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceBinder2 extends Binder implements IInterface {
  public InterfaceBinder2(String str) {
    attachInterface(this, str);
  }

  public abstract boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException;

  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
    boolean onTransact = false;
    if (i > 16777215) {
      onTransact = super.onTransact(i, parcel, parcel2, i2);
    } else {
      // A parcel whose interface token differs from this binder's descriptor is rejected here,
      // before dispatch.
      parcel.enforceInterface(getInterfaceDescriptor());
    }
    // A high code that the framework does not handle still reaches dispatchTransaction.
    if (onTransact) {
      return true;
    }
    return dispatchTransaction(i, parcel, parcel2, i2);
  }
}
