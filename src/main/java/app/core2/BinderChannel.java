package app.core2;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.core.NativeBridge;

/**
 * Provides access to a remote service through a {@link IBinder}.
 */
public final class BinderChannel {
  private final MessengerCompat compat;
  private final Messenger messenger;

  /**
   * Constructs an instance around the given {@link IBinder}. The type of binder is detected automatically.
   *
   * @param binder The binder
   * @throws RemoteException if the type of binder is not compatible
   */
  public BinderChannel(IBinder binder) throws RemoteException {
    // The descriptor decides the wrapper. After construction, exactly one of messenger and compat
    // is non-null.
    String descriptor = binder.getInterfaceDescriptor();
    if (NativeBridge.___78(9687).equals(descriptor)) {
      this.messenger = new Messenger(binder);
      this.compat = null;
    } else if (NativeBridge.___78(9688).equals(descriptor)) {
      this.compat = new MessengerCompat(binder);
      this.messenger = null;
    } else {
      String message = NativeBridge.___78(9689);
      String descriptorText = String.valueOf(descriptor);
      if (descriptorText.length() != 0) {
        message.concat(descriptorText);
      } else {
        new String(message);
      }
      // Any other descriptor, including null, fails construction with a RemoteException that
      // carries no message.
      throw new RemoteException();
    }
  }

  public final void send(Message message) throws RemoteException {
    if (this.messenger != null) {
      this.messenger.send(message);
    } else if (this.compat != null) {
      this.compat.send(message);
    } else {
      // Reachable only if neither field was set, which a successfully constructed instance never
      // allows.
      throw new IllegalStateException(NativeBridge.___78(9690));
    }
  }
}
