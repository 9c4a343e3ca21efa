/*
 * Remote IInterface for logging an event by origin, name, bundle and millisecond timestamp, and
 * for reading a version.
 */
package app.core2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AnalyticsService extends IInterface {

  void logEvent(String origin, String name, Bundle params, long timeStampMillis)
      throws RemoteException;

  int getVersion() throws RemoteException;
}
