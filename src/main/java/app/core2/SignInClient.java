/*
 * A Play services client that builds a request bundle from the account, session id and sign-in
 * options once at construction, then reuses it for every service request. After connecting,
 * handleResult reads the account and session id from the client settings and sends them, together
 * with the saved default sign-in account when one applies, through the bound service interface. A
 * failed remote call still reaches the callback as a result object, so callers receive an answer
 * either way. reset reconnects the client through a new callback adapter.
 */
package app.core2;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.zat;

import app.core.NativeBridge;

public class SignInClient extends GmsClient implements ConnectionListener {
  private final Bundle extras;
  private final boolean valid;
  private final ClientSettings clientSettings;
  private Integer sessionId;

  public SignInClient(Context context, Looper looper, ClientSettings clientSettings,
                      GoogleApiClient.ConnectionCallbacks connectedListener,
                      GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {

    // Options and the session id are read from the settings through the zaa and zab accessors.
    super(context, looper, 44, clientSettings, connectedListener, connectionFailedListener);
    SignInOptions options = SignInOptions.from(clientSettings.zaa());
    Integer sessionId = clientSettings.zab();

    // The bundle always holds the account; the session id is added only when non-null, and the
    // option values only when options exist.
    Bundle bundle = new Bundle();
    Account account = clientSettings.getAccount();
    bundle.putParcelable(NativeBridge.getString(21329), account);
    if (sessionId != null) {
      bundle.putInt(NativeBridge.getString(21330), sessionId);
    }

    if (options != null) {
      bundle.putBoolean(NativeBridge.getString(21331), options.firstFlag());
      bundle.putBoolean(NativeBridge.getString(21332), options.secondFlag());
      bundle.putString(NativeBridge.getString(21333), options.firstText());
      // This key is set to true whenever options are present, whatever the options contain.
      bundle.putBoolean(NativeBridge.getString(21334), true);
      bundle.putBoolean(NativeBridge.getString(21335), options.thirdFlag());
      bundle.putString(NativeBridge.getString(21336), options.secondText());

      bundle.putBoolean(NativeBridge.getString(21337), options.fourthFlag());
      // The numbers are boxed values; they are stored only when non-null, because unboxing null
      // for putLong would throw a NullPointerException.
      if (options.firstNumber() != null) {
        bundle.putLong(NativeBridge.getString(21338), options.firstNumber());
      }
      if (options.secondNumber() != null) {
        bundle.putLong(NativeBridge.getString(21339), options.secondNumber());
      }
    }
    // Always true, so requiresSignIn always returns true.
    this.valid = true;
    this.clientSettings = clientSettings;
    this.extras = bundle;
    this.sessionId = clientSettings.zab();
  }


  /**
   * Returns the minimum Google Play Services version this client expects.
   */
  @Override
  public int getMinApkVersion() {
    return 12451000;
  }

  /**
   * Returns the flag set at construction.
   */
  @Override
  public boolean requiresSignIn() {
    return valid;
  }

  /**
   * Returns the extras bundle, adding the settings' package name when it differs from the
   * context's own package.
   */
  @Override
  public Bundle getGetServiceRequestExtraArgs() {
    // This writes into the shared extras bundle, so the key stays set for later calls. A null real
    // package name makes equals return false, and null is then stored under the key.
    if (!getContext().getPackageName().equals(clientSettings.getRealClientPackageName())) {
      extras.putString(NativeBridge.getString(21345), clientSettings.getRealClientPackageName());
    }
    return extras;
  }

  @Override
  public String getStartServiceAction() {
    return NativeBridge.getString(21346);
  }

  @Override
  public String getServiceDescriptor() {
    return NativeBridge.getString(21347);
  }

  /**
   * Wraps the binder in the service interface, using the local implementation when there is one.
   */
  @Override
  public IInterface createServiceInterface(IBinder iBinder) {
    // A null binder yields no interface instead of a proxy around null.
    if (iBinder == null) return null;
    IInterface iInterface = iBinder.queryLocalInterface(NativeBridge.getString(21344));
    // When the service lives in the same process, its local implementation is returned directly
    // and no proxy is needed.
    if (iInterface instanceof CallbackInterface) {
      return (CallbackInterface) iInterface;
    }
    return new CallbackProxy2(iBinder);
  }

  /**
   * Sends a sign-in request for the configured account to the service. When the remote call fails,
   * an empty result is passed to the callback instead.
   *
   * @param callback receives the result; must not be null
   */
  @Override
  public final void handleResult(ResultCallback callback) {
    MediaSessionCompat.checkNotNull(callback, NativeBridge.getString(21340));
    try {
      Account account = clientSettings.getAccountOrDefault();
      // The saved default account is loaded only when the account name equals the expected string;
      // otherwise null is sent.
      GoogleSignInAccount signInAccount = NativeBridge.getString(21341).equals(account.name)
          ? Storage.getInstance(getContext()).getSavedDefaultGoogleSignInAccount() : null;
      zat accountInfo =
          new zat(account, sessionId, signInAccount);
      VersionedParcelableWrapper request = new VersionedParcelableWrapper(accountInfo);
      ((CallbackInterface) getService())
          .registerCallback(request, callback);
    } catch (RemoteException e) {
      try {
        // The callback still receives a result carrying fixed status codes, so a remote failure
        // never leaves it without a reply.
        callback.onResult(new StatusResult(1, new ParcelResult(1, 8, null, null), null));
      } catch (RemoteException e2) {
        // Reached only when delivering the fallback result also fails; the first exception is the
        // one logged.
        Log.wtf(NativeBridge.getString(21342), NativeBridge.getString(21343), e);
      }
    }
  }


  @Override
  public final void reset() {
    // Starts a new connection with a fresh adapter; no state of this object is cleared.
    connect(new LegacyClientCallbackAdapter());
  }

}
