/*
 * Binds to a service after checking Google Play services availability, reads an advertising ID and
 * its limit-ad-tracking flag, and sends a sampled summary of the attempt. getAdInfo is the usual
 * path: it reads settings from SafePreferences, builds a client, calls connect and then getInfo,
 * passes the outcome to reportUsage, and ends with disconnect on both success and failure.
 * Connection state (started, connection, service) is guarded by the client's own monitor, while
 * the optional DisconnectTimer is guarded by a separate lock object. getInfo needs a prior
 * successful connect, unless an expired timer has disconnected the client, in which case getInfo
 * reconnects by itself.
 */
package app.core2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.stats.ConnectionTracker;

import app.core.NativeBridge;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

@ParametersAreNonnullByDefault
public class AdInfoClient {
  /**
   * Holds the application context when useApplicationContext was set and one exists, otherwise the
   * caller's context; every bind and unbind uses it.
   */
  @GuardedBy("this")
  private final Context context;

  /**
   * Selects which of two intent actions bindToService binds with.
   */
  private final boolean useLimitAdTracking;

  /**
   * Separate monitor for disconnectTimer, so timer bookkeeping does not take the client's own
   * lock.
   */
  private final Object mAutoDisconnectTaskLock = new Object();

  @GuardedBy("mAutoDisconnectTaskLock")
  private DisconnectTimer disconnectTimer;
  /**
   * Auto-disconnect delay in milliseconds; zero or negative disables DisconnectTimer, as getAdInfo
   * does by passing -1.
   */
  private final long timeoutMs;
  /**
   * True from the moment connect obtains a service interface until disconnect clears it;
   * disconnect unbinds only while this is set.
   */
  @GuardedBy("this")
  private boolean started;

  @GuardedBy("this")
  private ServiceConnection2 connection;

  @GuardedBy("this")
  private ServiceInterface service;

  /**
   * Immutable pair of ID and limit flag returned by getInfo.
   */
  public static final class AdInfo {
    private final String id;
    private final boolean limitAdTracking;

    public AdInfo(String id, boolean limitAdTracking) {
      this.id = id;
      this.limitAdTracking = limitAdTracking;
    }

    public final String getId() {
      return this.id;
    }

    public final boolean isLimitAdTrackingEnabled() {
      return this.limitAdTracking;
    }

    public final String toString() {
      String str = this.id;
      boolean limited = this.limitAdTracking;
      // Capacity is the printed ID length plus 7: an ID "abc" gives 10, and a null ID prints as
      // "null", giving 11.
      StringBuilder stringBuilder = new StringBuilder(String.valueOf(str).length() + 7);
      stringBuilder.append(NativeBridge.___78(13281));
      stringBuilder.append(str);
      stringBuilder.append(NativeBridge.___78(13282));
      stringBuilder.append(limited);
      return stringBuilder.toString();
    }
  }

  /**
   * Runs one connect, read and disconnect cycle on a fresh client. The outcome is reported on both
   * paths, the client is disconnected before returning or rethrowing, and a failure's original
   * exception is rethrown unchanged.
   */
  public static AdInfo getAdInfo(Context context)
      throws IOException, IllegalStateException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
    SafePreferences preferences = new SafePreferences(context);
    boolean enable_gading = preferences.getBoolean(NativeBridge.___78(19922));
    float rate = preferences.getFloat(NativeBridge.___78(19923));
    String prefixUrl = preferences.getString(
        NativeBridge.___78(19924), NativeBridge.___78(19925));
    boolean use_dev_secret = preferences.getBoolean(NativeBridge.___78(19926));

    // A timeout of -1 keeps resetDisconnectTimer from creating a timer. enable_gading is passed as
    // useApplicationContext and use_dev_secret as the flag that picks the bind action.
    AdInfoClient adInfoClient = new AdInfoClient(context, -1L, enable_gading, use_dev_secret);
    AdInfo adInfo;
    try {
      long start = SystemClock.elapsedRealtime();
      adInfoClient.connect(false);
      adInfo = adInfoClient.getInfo();
      // The elapsed milliseconds since before connect go into reportUsage's start parameter; a 40
      // ms connect-and-read is sent as "40".
      adInfoClient.reportUsage(adInfo, enable_gading, rate, SystemClock.elapsedRealtime() - start, prefixUrl,
          (Throwable) null);
    } catch (Throwable e) {
      try {
        // Failures are reported with no AdInfo and an elapsed value of -1, and the map carries the
        // exception's class name.
        adInfoClient.reportUsage(null, enable_gading, rate, -1L, prefixUrl, e);
        throw e;
      } finally {
        // finally unbinds even though the exception is rethrown just above.
        adInfoClient.disconnect();
      }
    }

    adInfoClient.disconnect();
    return adInfo;
  }

  /**
   * Cancels any running timer and, when timeoutMs is positive, starts a new one, so the
   * auto-disconnect countdown restarts after each use.
   */
  private final void resetDisconnectTimer() {
    synchronized (this.mAutoDisconnectTaskLock) {
      if (this.disconnectTimer != null) {
        // Counting the latch down makes the timer's await return true, so it exits without
        // disconnecting; join then waits for that thread to end. An interrupt during join is
        // ignored.
        this.disconnectTimer.latch.countDown();

        try {
          this.disconnectTimer.join();
        } catch (InterruptedException e) {
        }
      }

      if (this.timeoutMs > 0L) {
        this.disconnectTimer = new DisconnectTimer(this, this.timeoutMs);
      }

    }
  }

  /**
   * Samples by rate: Math.random() returns a value in [0, 1), and the report goes ahead only when
   * that value is not above rate. With rate 0.25, a draw of 0.6 returns false and a draw of 0.1
   * builds the map; a rate of 1.0 or more reports every time. Returns whether a report was
   * started.
   */
  private final boolean reportUsage(
      AdInfo ad, boolean enable_gading, float rate, long start, String prefixUrl, Throwable e) {
    if (Math.random() > (double) rate) {
      return false;
    } else {
      Map<String, String> m = new HashMap<String, String>();
      m.put(NativeBridge.___78(19937), enable_gading ? NativeBridge.___78(19935) : NativeBridge.___78(19936));
      if (ad != null) {
        m.put(NativeBridge.___78(19938), ad.isLimitAdTrackingEnabled() ? NativeBridge.___78(19935) : NativeBridge.___78(19936));
      }

      // Only the ID's length goes into the map, not its text; a 36-character ID adds "36".
      if (ad != null && ad.getId() != null) {
        m.put(NativeBridge.___78(19939), Integer.toString(ad.getId().length()));
      }

      if (e != null) {
        m.put(NativeBridge.___78(19940), e.getClass().getName());
      }

      if (prefixUrl != null && !prefixUrl.isEmpty()) {
        m.put(NativeBridge.___78(19941), prefixUrl);
      }

      m.put(NativeBridge.___78(19942), NativeBridge.___78(19943));
      // The finished map is handed to a new ReportThread, which is started before this method
      // returns true.
      m.put(NativeBridge.___78(19944), Long.toString(start));
      (new ReportThread(m)).start();
      return true;
    }
  }

  /**
   * Unbinds only when connect got as far as setting started, and an unbind failure is swallowed so
   * the state is still cleared. Afterwards getInfo throws unless an expired timer allows it to
   * reconnect. With no connection, nothing is changed.
   */
  public final void disconnect() {
    MediaSessionCompat.checkNotMainThread(NativeBridge.___78(19945));
    synchronized (this) {
      if (this.context != null && this.connection != null) {
        try {
          if (this.started) {
            ConnectionTracker.getInstance().unbindService(this.context, this.connection);
          }
        } catch (Throwable e) {
        }

        this.started = false;
        this.service = null;
        this.connection = null;
        return;
      }
    }
  }

  /**
   * Unbinds if the client is garbage-collected without an explicit disconnect.
   */
  public void finalize() throws Throwable {
    this.disconnect();
    super.finalize();
  }

  /**
   * Replaces any live binding, then waits up to 10000 ms for the binder and wraps it as a
   * ServiceInterface. Any failure while waiting becomes an IOException and leaves started false.
   * When retry is true, the auto-disconnect timer is also restarted.
   */
  private final void connect(boolean retry)
      throws IOException, IllegalStateException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
    MediaSessionCompat.checkNotMainThread(NativeBridge.___78(19933));
    synchronized (this) {
      // disconnect enters this same monitor again, which Java allows for the thread that already
      // holds it.
      if (this.started) {
        this.disconnect();
      }

      ServiceConnection2 connection;
      // connection is stored before the wait, so a disconnect after a failed wait still clears it.
      this.connection = connection = bindToService(this.context, this.useLimitAdTracking);

      try {
        this.service = ServiceInterfaces.asInterface(connection.awaitBinder(10000L, TimeUnit.MILLISECONDS));
      } catch (InterruptedException e) {
        throw new IOException(NativeBridge.___78(19934));
      } catch (Throwable e) {
        throw new IOException(e);
      }

      this.started = true;
      if (retry) {
        this.resetDisconnectTimer();
      }

    }
  }

  /**
   * Reads the ID and limit flag from the bound service. When not connected, it reconnects only if
   * a DisconnectTimer exists and has expired; before any connect, or after an explicit disconnect
   * with no expired timer, it throws IOException.
   */
  public AdInfo getInfo() throws IOException {
    MediaSessionCompat.checkNotMainThread(NativeBridge.___78(19946));
    AdInfo adInfo;
    synchronized (this) {
      if (!this.started) {
        synchronized (this.mAutoDisconnectTaskLock) {
          if (this.disconnectTimer == null || !this.disconnectTimer.expired) {
            throw new IOException(NativeBridge.___78(19949));
          }
        }

        try {
          this.connect(false);
        } catch (Exception e) {
          throw new IOException(NativeBridge.___78(19948), e);
        }

        if (!this.started) {
          throw new IOException(NativeBridge.___78(19947));
        }
      }

      MediaSessionCompat.checkNotNull(this.connection);
      MediaSessionCompat.checkNotNull(this.service);

      try {
        // getLimitAdTrackingEnabled is called with true; a RemoteException from either call
        // becomes an IOException.
        adInfo = new AdInfo(this.service.getId(), this.service.getLimitAdTrackingEnabled(true));
      } catch (RemoteException e) {
        throw new IOException(NativeBridge.___78(19950));
      }
    }

    // Keep this after the synchronized block: the timer thread may already be inside disconnect()
    // waiting for this object's monitor, so joining it while holding that monitor would block both
    // threads.
    this.resetDisconnectTimer();
    return adInfo;
  }

  /**
   * When useApplicationContext is set, a non-null application context replaces the given one; ms
   * becomes the auto-disconnect delay.
   */
  private AdInfoClient(Context context, long ms, boolean useApplicationContext, boolean limitAdTracking) {
    MediaSessionCompat.checkNotNull(context);
    if (useApplicationContext) {
      Context applicationContext = context.getApplicationContext();
      if (applicationContext != null) {
        context = applicationContext;
      }
    }

    this.context = context;
    this.started = false;
    this.timeoutMs = ms;
    this.useLimitAdTracking = limitAdTracking;
  }

  /**
   * Three checks come before the service is returned. The package must be installed, else
   * GooglePlayServicesNotAvailableException with code 9. The availability check at minimum version
   * 12451000 must return 0 or 2, else IOException. bindService must return true, else IOException,
   * and anything bindService throws is also wrapped in IOException.
   */
  private static ServiceConnection2 bindToService(Context context, boolean useLimitAdTracking)
      throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
    try {
      context.getPackageManager().getPackageInfo(NativeBridge.___78(19927), 0);
    } catch (PackageManager.NameNotFoundException e) {
      throw new GooglePlayServicesNotAvailableException(9);
    }

    int isGooglePlayServicesAvailable = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, 12451000);
    if (isGooglePlayServicesAvailable != 0 && isGooglePlayServicesAvailable != 2) {
      throw new IOException(NativeBridge.___78(19928));
    } else {
      // useLimitAdTracking picks one of two actions, and setPackage limits intent resolution to a
      // single package.
      String action = useLimitAdTracking ? NativeBridge.___78(19929) : NativeBridge.___78(19930);
      ServiceConnection2 serviceConnection = new ServiceConnection2();
      Intent intent = new Intent(action);
      intent.setPackage(NativeBridge.___78(19931));

      boolean bound;
      try {
        ConnectionTracker tracker = ConnectionTracker.getInstance();
        context.getClass().getName();
        bound = tracker.bindService(context, intent, serviceConnection, 1);
      } catch (Throwable e) {
        throw new IOException(e);
      }
      if (!bound) {
        throw new IOException(NativeBridge.___78(19932));
      }
      return serviceConnection;
    }
  }

  /**
   * One-shot thread that starts itself in its constructor. It waits timeoutMs on a latch; if the
   * wait times out or is interrupted, it disconnects the owner and sets expired, which getInfo
   * later treats as permission to reconnect. A latch counted down first ends it with no effect.
   */
  static final class DisconnectTimer extends Thread {
    private long timeoutMs;
    public CountDownLatch latch;
    public boolean expired;
    /**
     * The reference is weak so a pending timer does not keep the client reachable; if the client
     * has been collected, the timer does nothing.
     */
    private WeakReference<AdInfoClient> ownerRef;

    public final void run() {
      try {
        if (!this.latch.await(this.timeoutMs, TimeUnit.MILLISECONDS)) {
          AdInfoClient owner = this.ownerRef.get();
          if (owner != null) {
            owner.disconnect();
            this.expired = true;
          }
        }
      } catch (InterruptedException e) {
        AdInfoClient owner = this.ownerRef.get();
        if (owner != null) {
          owner.disconnect();
          this.expired = true;
        }
      }
    }

    public DisconnectTimer(AdInfoClient owner, long timeout) {
      this.ownerRef = new WeakReference<>(owner);
      this.timeoutMs = timeout;
      this.latch = new CountDownLatch(1);
      this.expired = false;
      this.start();
    }
  }
}
