package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.NativeBridge;

/**
 * A Binder interface whose proxy sends a Message to a remote object as a one-way transaction.
 */
public interface RemoteMessenger extends IInterface {

   class MessengerProxy implements RemoteMessenger {

      private IBinder remote;

      public MessengerProxy(IBinder remote) {
         this.remote = remote;
      }

      public void sendMessage(Message msg) throws RemoteException {
         Parcel data = Parcel.obtain();
         data.writeInterfaceToken(NativeBridge.___78(3755));
         // The int 1 comes before the Message's own fields, so the receiving side must read it
         // before unparcelling the Message.
         data.writeInt(1);
         msg.writeToParcel(data, 0);
         try {
            // The call is one-way with a null reply, so it returns without waiting for the remote,
            // and the parcel is recycled in every case.
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
         } finally {
            data.recycle();
         }
      }

      @Override
      public IBinder asBinder() {
         return remote;
      }
   }
}
