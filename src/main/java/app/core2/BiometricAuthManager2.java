/*
 * Drives the AndroidX biometric API. initialize creates the BiometricManager and a
 * BiometricKeyManager. The checks query canAuthenticate, and the two authenticate methods build a
 * BiometricPrompt on the caller's activity and start it with a crypto object. Saved bytes live in
 * a PrefsByteStore, which is cleared whenever no biometrics are enrolled or the crypto is reset.
 * On API 23 and later, initialize must run first, because the accessors fail while the manager
 * fields are null. Below API 23, isAvailable, isKeyAvailable and isNoneEnrolled return false, and
 * initialize and resetCrypto do nothing.
 */
package app.core2;



import kotlin.Unit;
import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import app.core.NativeBridge;

import com.ralvivia.frejaeid.activities.general.BaseActivity;

import java.security.UnrecoverableKeyException;
import java.util.concurrent.Executor;

public final class BiometricAuthManager2 {

    private final Context context;
    /**
     * authenticate reads its first 16 bytes, and isNoneEnrolled and resetCrypto clear it.
     */
    private final PrefsByteStore keyStore;
    private final String tag;
    /**
     * Stays null until initialize runs on API 23 or later. Until then, getCryptoHolder,
     * isKeyAvailable and resetCrypto fail through failUninitialized.
     */
    private BiometricKeyManager cryptoHolder;
    /**
     * Replaced by a fresh prompt on each authenticate or authenticateWithCrypto call.
     */
    private BiometricPrompt prompt;
    private BiometricManager biometricManager;

    public BiometricAuthManager2(Context context, PrefsByteStore prefsByteStore) {
        Checks.checkParameter(context, NativeBridge.getString(9));
        Checks.checkParameter(prefsByteStore, NativeBridge.getString(10));
        this.context = context;
        this.keyStore = prefsByteStore;
        String simpleName = BiometricAuthManager2.class.getSimpleName();
        Checks.checkValue(simpleName, NativeBridge.getString(11));
        this.tag = simpleName;
    }

    /**
     * These static accessors give the local task classes below access to private state. This one
     * fails when initialize has not created the key manager.
     */
    public static final BiometricKeyManager getCryptoHolder(BiometricAuthManager2 manager) {
        BiometricKeyManager cryptoHolder = manager.cryptoHolder;
        if (cryptoHolder == null) {
            Checks.failUninitialized(NativeBridge.getString(12));
            throw null;
        }
        return cryptoHolder;
    }

    public static final BiometricPrompt getPrompt(BiometricAuthManager2 manager) {
        return manager.prompt;
    }

    /**
     * Throws IllegalStateException when initialize has not set the manager, which also happens
     * below API 23 because initialize returns early there.
     */
    private final BiometricManager getBiometricManager() {
        if (biometricManager == null) {
            throw new IllegalStateException(
                    NativeBridge.getString(14));
        }
        BiometricManager manager = biometricManager;
        if (manager != null) {
            return manager;
        }
        Checks.failUninitialized(NativeBridge.getString(13));
        throw null;
    }

    public static final PrefsByteStore getKeyStore(BiometricAuthManager2 manager) {
        return manager.keyStore;
    }

    public static final void setPrompt(BiometricAuthManager2 manager, BiometricPrompt biometricPrompt) {
        manager.prompt = biometricPrompt;
    }

    /**
     * The prompt is attached to the given activity and delivers the handler's callback on the
     * executor that ResourceUtils supplies for the stored context.
     */
    public static final BiometricPrompt createPrompt(BiometricAuthManager2 manager, BaseActivity baseActivity,
                                                     BiometricAuthHandler biometricAuthHandler) {
        Executor executor = ResourceUtils.getExecutor(manager.context);
        return new BiometricPrompt(baseActivity, executor, biometricAuthHandler.getAuthCallback());
    }

    /**
     * Discards the stored bytes and the key through resetCrypto, then calls the handler's retry
     * callback if it has one.
     */
    private final void handleError(Exception exception, BiometricAuthHandler biometricAuthHandler) {
        exception.getMessage();
        resetCrypto();
        if (biometricAuthHandler.getRetryCallback() != null) {
            Function0<Unit> retryCallback = biometricAuthHandler.getRetryCallback();
            if (retryCallback != null) {
                retryCallback.invoke();
            }
        }
    }

    /**
     * True only when biometrics are enrolled and the status is 0, BIOMETRIC_SUCCESS. Because
     * isNoneEnrolled runs first, a status of 11 also clears the stored bytes here.
     */
    public final boolean canAuthenticate() {
        if (isNoneEnrolled()) {
            return false;
        }
        return getBiometricManager().canAuthenticate() == 0;
    }

    public final void initialize() {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        BiometricManager manager = BiometricManager.from(context);
        Checks.checkValue(manager, NativeBridge.getString(19));
        biometricManager = manager;
        cryptoHolder = new BiometricKeyManager();
    }

    /**
     * On API 23 and later with biometrics enrolled, the result is exactly the key manager's
     * isKeyInvalidated answer.
     */
    public final boolean isKeyAvailable() {
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        if (!isNoneEnrolled()) {
            BiometricKeyManager keyManager = cryptoHolder;
            if (keyManager == null) {
                Checks.failUninitialized(NativeBridge.getString(20));
                throw null;
            } else if (keyManager.isKeyInvalidated()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isAvailable() {
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        // Every status except 1 (hardware unavailable) and 12 (no hardware) counts as available.
        // So 11, none enrolled, still returns true.
        int status = getBiometricManager().canAuthenticate();
        return (status == 1 || status == 12) ? false : true;
    }

    public final boolean isNoneEnrolled() {
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        // Status 11 is BIOMETRIC_ERROR_NONE_ENROLLED. The stored bytes are cleared as a side
        // effect before true is returned.
        if (getBiometricManager().canAuthenticate() != 11) {
            return false;
        }
        keyStore.clear();
        return true;
    }

    /**
     * Clears the stored bytes before deleting the key. It fails if initialize never created the
     * key manager.
     */
    public final void resetCrypto() {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        keyStore.clear();
        BiometricKeyManager keyManager = cryptoHolder;
        if (keyManager != null) {
            keyManager.deleteKey();
        } else {
            Checks.failUninitialized(NativeBridge.getString(21));
            throw null;
        }
    }

    /**
     * Runs the prompt with a crypto object from buildGetPinCryptoObject, built on the first 16
     * stored bytes. KeyPermanentlyInvalidatedException or UnrecoverableKeyException is routed to
     * handleError, which resets the crypto and retries.
     */
    public final void authenticate(BaseActivity baseActivity, BiometricAuthHandler biometricAuthHandler) {
        Checks.checkParameter(baseActivity, NativeBridge.getString(15));
        Checks.checkParameter(biometricAuthHandler, NativeBridge.getString(16));
        final class AuthenticateTask extends RankedItem implements Function0<Unit> {

            public AuthenticateTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // Stored bytes must exist before any prompt is built. Otherwise this throws
                // IllegalStateException and leaves the prompt field unchanged.
                if (!getKeyStore(BiometricAuthManager2.this).hasValue()) {
                    throw new IllegalStateException(
                            NativeBridge.getString(27294));
                }
                BiometricAuthManager2 manager = BiometricAuthManager2.this;
                setPrompt(manager, createPrompt(manager, baseActivity, biometricAuthHandler));
                byte[] bytes = getKeyStore(BiometricAuthManager2.this).getBytes();
                Checks.checkParameter(bytes, NativeBridge.getString(27293));
                // Only bytes 0 through 15 reach the key manager, and the rest of the stored value
                // is not used here.
                byte[] prefix = ListUtils.copyOfRange(bytes, 0, 16);
                BiometricPrompt currentPrompt = getPrompt(BiometricAuthManager2.this);
                if (currentPrompt != null) {
                    currentPrompt.authenticate(biometricAuthHandler.getPromptInfo(),
                            getCryptoHolder(BiometricAuthManager2.this).buildGetPinCryptoObject(prefix));
                }
                return Unit.INSTANCE;
            }
        }
        AuthenticateTask authenticateTask = new AuthenticateTask();
        try {
            if (false) {
                throw new KeyPermanentlyInvalidatedException();
            } else if (false) {
                throw new UnrecoverableKeyException();
            } else {
                authenticateTask.invoke();
            }
        } catch (KeyPermanentlyInvalidatedException | UnrecoverableKeyException exception) {
            handleError(exception, biometricAuthHandler);
        }
    }

    /**
     * Starts a fresh enrolment-style flow. The crypto object comes from buildSetPinCryptoObject
     * with a null value and 1, and failures go to handleError as in authenticate.
     */
    public final void authenticateWithCrypto(BaseActivity baseActivity, BiometricAuthHandler biometricAuthHandler) {
        Checks.checkParameter(baseActivity, NativeBridge.getString(17));
        Checks.checkParameter(biometricAuthHandler, NativeBridge.getString(18));
        final class AuthenticateWithCryptoTask extends RankedItem implements Function0<Unit> {

            public AuthenticateWithCryptoTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // The reset runs before the prompt is shown, so earlier stored bytes and the key
                // are gone whatever the user does at the prompt.
                resetCrypto();
                BiometricAuthManager2 manager = BiometricAuthManager2.this;
                setPrompt(manager, createPrompt(manager, baseActivity, biometricAuthHandler));
                BiometricPrompt currentPrompt = getPrompt(BiometricAuthManager2.this);
                if (currentPrompt != null) {
                    currentPrompt.authenticate(biometricAuthHandler.getPromptInfo(),
                            BiometricKeyManager.buildSetPinCryptoObject(getCryptoHolder(BiometricAuthManager2.this), null, 1));
                }
                return Unit.INSTANCE;
            }
        }
        AuthenticateWithCryptoTask authenticatewithCryptoTask = new AuthenticateWithCryptoTask();
        try {
            if (false) {
                throw new KeyPermanentlyInvalidatedException();
            } else if (false) {
                throw new UnrecoverableKeyException();
            } else {
                authenticatewithCryptoTask.invoke();
            }
        } catch (KeyPermanentlyInvalidatedException | UnrecoverableKeyException e) {
            handleError(e, biometricAuthHandler);
        }
    }
}
