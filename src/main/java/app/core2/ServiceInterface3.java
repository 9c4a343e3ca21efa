/*
 * Declares a binder interface with a single remote execute call.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceInterface3 extends IInterface {
    void execute() throws RemoteException;
}
