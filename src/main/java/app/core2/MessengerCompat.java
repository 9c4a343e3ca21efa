package app.core2;

import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import app.core.NativeBridge;

/**
 * Wraps either a platform Messenger or a RemoteMessenger fallback; the messenger wins whenever it
 * is set.
 */
public class MessengerCompat implements Parcelable {
    public static final Parcelable.Creator<MessengerCompat> CREATOR = new CreatorFactory();
    private RemoteMessenger fallback;
    private Messenger messenger;

    public MessengerCompat(IBinder target) {
        this.messenger = new Messenger(target);
    }

    private final IBinder getBinder() {
        IBinder binder;
        if (this.messenger != null) {
            binder = this.messenger.getBinder();
        } else {
            binder = this.fallback.asBinder();
        }
        return binder;
    }

    public final void send(Message mes) throws RemoteException {
        // Without a messenger, fallback must be a MessengerProxy, or the cast throws
        // ClassCastException.
        if (this.messenger != null) {
            this.messenger.send(mes);
        } else {
            ((RemoteMessenger.MessengerProxy) this.fallback).sendMessage(mes);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        boolean eq;
        if (obj == null) {
            return false;
        } else {
            try {
                // Equality is by binder, so two wrappers of one binder are equal; any other type
                // fails the cast and yields false.
                eq = this.getBinder().equals(((MessengerCompat) obj).getBinder());
            } catch (ClassCastException e) {
                eq = false;
            }
            return eq;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same binder as equals, so equal objects hash alike.
        return this.getBinder().hashCode();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the binder is written; no other state survives parceling.
        out.writeStrongBinder(this.messenger != null ? this.messenger.getBinder() : this.fallback.asBinder());
    }

    public static final class ParcelClassLoader extends ClassLoader {
        @Override
        public final Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            // Only this one name resolves to MessengerCompat; every other name goes to the parent
            // loader.
            if (NativeBridge.getString(13480).equals(name)) {
                String tag = NativeBridge.getString(13481);
                if (!Log.isLoggable(tag, 3)
                    && (Build.VERSION.SDK_INT != 23 || !Log.isLoggable(tag, 3))) {
                }

                return MessengerCompat.class;
            }
            return super.loadClass(name, resolve);
        }
    }
}
