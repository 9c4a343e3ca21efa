/*
 * Describes a map marker reached through IInterface, so every call can throw RemoteException.
 * isSameAs compares it with another delegate, and getId exposes an int identifier.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MarkerDelegate extends IInterface {
   void setRotation(float rotation) throws RemoteException;

   void remove() throws RemoteException;

   boolean isSameAs(MarkerDelegate other) throws RemoteException;

   int getId() throws RemoteException;

   String getTitle() throws RemoteException;

   LatLng getPosition() throws RemoteException;

   String getSnippet() throws RemoteException;

   void showInfoWindow() throws RemoteException;

   void setPosition(LatLng position) throws RemoteException;
}
