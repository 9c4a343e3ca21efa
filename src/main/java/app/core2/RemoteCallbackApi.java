package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallbackApi
extends IInterface {
    public void dispatchEvent(IObjectWrapper wrapper, int flags) throws RemoteException;

    public TicketResponse requestTicket(IObjectWrapper wrapper) throws RemoteException;

    public PrimaryResponse fetchPrimary() throws RemoteException;

    public SecondaryResponse fetchSecondary() throws RemoteException;
}
