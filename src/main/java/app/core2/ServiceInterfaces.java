/*
 * Binder base for a service interface. asInterface returns the local implementation when the
 * binder holds one, and otherwise a ServiceInterfaceProxy for remote calls.
 */
package app.core2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.core.NativeBridge;

public abstract class ServiceInterfaces extends Binder implements ServiceInterface, IInterface {

   public static ServiceInterface asInterface(IBinder binder) {
      IInterface iInterface = binder.queryLocalInterface(NativeBridge.getString(31259));
      if (iInterface != null && iInterface instanceof ServiceInterface) {
         return (ServiceInterface) iInterface;
      }

      return new ServiceInterfaceProxy(binder);
   }
}
