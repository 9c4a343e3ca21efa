package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/** Remote marker of the map service, reached through its binder. */
public final class MarkerDelegateStub extends RemoteProxy implements MarkerDelegate {

    private MarkerDelegateStub(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    /**
     * The local marker behind the binder if there is one, else a proxy that uses the binder's own
     * interface descriptor; null for a null binder.
     */
    public static MarkerDelegate asInterface(IBinder binder) throws RemoteException {
        // A null binder gives null, with no remote call.
        if (binder == null) {
            return null;
        }
        String descriptor = binder.getInterfaceDescriptor();
        // Non-null only when the binder's object is in this process, so calls skip the binder.
        IInterface local = binder.queryLocalInterface(descriptor);
        return local instanceof MarkerDelegate ? (MarkerDelegate) local : new MarkerDelegateStub(binder, descriptor);
    }

    @Override
    public void remove() throws RemoteException {
        // Transaction codes must match the remote side's numbering; a changed code calls a
        // different remote method.
        transactOneWay(1, newRequestParcel());
    }

    @Override
    public void setPosition(LatLng position) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelHelper.writeParcelable(data, position);
        transactOneWay(3, data);
    }

    @Override
    public LatLng getPosition() throws RemoteException {
        Parcel reply = transactForReply(4, newRequestParcel());
        // Values are read in the order the remote side writes them, before the reply is recycled.
        LatLng position = ParcelHelper.readParcelable(reply, LatLng.CREATOR);
        // The reply is recycled right after reading and must not be read again.
        reply.recycle();
        return position;
    }

    @Override
    public String getTitle() throws RemoteException {
        Parcel reply = transactForReply(6, newRequestParcel());
        String title = reply.readString();
        reply.recycle();
        return title;
    }

    @Override
    public String getSnippet() throws RemoteException {
        Parcel reply = transactForReply(8, newRequestParcel());
        String snippet = reply.readString();
        reply.recycle();
        return snippet;
    }

    @Override
    public void showInfoWindow() throws RemoteException {
        transactOneWay(11, newRequestParcel());
    }

    @Override
    public boolean isSameAs(MarkerDelegate other) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelHelper.writeStrongInterface(data, other);
        // The other marker is written as its binder, so the remote side compares the objects
        // themselves.
        Parcel reply = transactForReply(16, data);
        boolean same = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return same;
    }

    @Override
    public int getId() throws RemoteException {
        Parcel reply = transactForReply(17, newRequestParcel());
        int id = reply.readInt();
        reply.recycle();
        return id;
    }

    @Override
    public void setRotation(float rotation) throws RemoteException {
        Parcel data = newRequestParcel();
        data.writeFloat(rotation);
        transactOneWay(22, data);
    }
}
