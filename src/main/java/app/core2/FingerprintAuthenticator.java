package app.core2;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import app.core.NativeBridge;

import com.ralvivia.frejaeid.customviews.TouchIdConfirmationDialog;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Handles the fingerprint interaction with the fingerprint sensor.
 */
public class FingerprintAuthenticator extends FingerprintManager.AuthenticationCallback implements TouchIdConfirmationDialog.Callback {
    private ErrorListener errorListener;
    private FailureListener failureListener;
    private SuccessListener successListener;
    private CancellationSignal cancellationSignal;
    private Context context;
    private CryptoHelper cryptoHelper;

    private long lockoutStartTime = 0L;

    /**
     * Read by no method of this class.
     */
    private static String packageName = FingerprintAuthenticator.class.getPackage().getName();

    /**
     * Creates an instance of the FingerprintAuthenticator.
     *
     * @param context application context, used to gain access to system services
     */
    public FingerprintAuthenticator(Context context, CryptoHelper cryptoHelper) {
        this.context = context;
        this.cryptoHelper = cryptoHelper;
    }

    /**
     * Check if the hardware that runs the application has a fingerprint sensor, if the permission
     * is granted, if a fingerprint is enrolled and if the keyguard is secure.
     *
     * @return whether fingerprint authentication is available
     * @throws IllegalStateException if android version is below 6.0
     */
    public FingerprintState.Availability checkAvailability() {
        // Throws before any system service is touched on older versions.
        requireMarshmallow();

        FingerprintState.Availability availability = FingerprintState.Availability.DISABLED;
        try {
            KeyguardManager keyguardManager =
                    (KeyguardManager) context.getSystemService(NativeBridge.getString(19220));
            FingerprintManager fingerprintManager =
                    (FingerprintManager) context.getSystemService(NativeBridge.getString(19221));
            if (fingerprintManager.isHardwareDetected()
                    && ResourceUtils.checkPermission(context, NativeBridge.getString(19222))
                    == PackageManager.PERMISSION_GRANTED
                    && fingerprintManager.hasEnrolledFingerprints()
                    && keyguardManager.isKeyguardSecure()) {
                availability = FingerprintState.Availability.ENABLED;
            }
        } catch (Throwable ignored) {
            // Any failure leaves the fingerprint authentication disabled.
        }
        return availability;
    }

    /*
     * Whether 30 seconds have passed since the last lockout error.
     */
    public boolean isRetryAllowed() {
        // A lockout time of 0 always allows retry; any failure other than lockout leaves the time
        // unchanged.
        return System.currentTimeMillis() > lockoutStartTime + 30000;
    }

    /**
     * Creates the keystore key and starts the fingerprint authentication.
     *
     * @throws IllegalStateException if android version is below 6.0
     * @throws ActivityException     if Keystore / Fingerprint Exception
     */
    public void authenticate() {
        requireMarshmallow();

        FingerprintManager fingerprintManager =
                (FingerprintManager) context.getSystemService(NativeBridge.getString(19212));
        // A fresh signal each call, so cancel2 only affects the latest authentication.
        cancellationSignal = new CancellationSignal();

        // Without the permission the call returns without error, and no listener is ever called.
        if (ResourceUtils.checkPermission(context, NativeBridge.getString(19213))
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        final String androidKeystore = NativeBridge.getString(19214);
        final String KEYSTORE_ALIAS = NativeBridge.getString(19215);
        // A null cryptoHelper ends in NullPointerException before any key is created.
        if (cryptoHelper == null) {
            throw null;
        }
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(NativeBridge.getString(19216), androidKeystore);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEYSTORE_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(NativeBridge.getString(19217))
                    .setEncryptionPaddings(NativeBridge.getString(19218))
                    .setUserAuthenticationRequired(true).build());
            // A key is generated under the same alias on every call, replacing the previous one.
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchProviderException e) {
            throw new ActivityException(ErrorCode.KEYSTORE_EXCEPTION, e);
        }
        final FingerprintManager.CryptoObject cryptoObject;
        try {
            KeyStore keyStore = KeyStore.getInstance(androidKeystore);
            // The Android keystore needs load(null) before keys can be read.
            keyStore.load(null);
            final Cipher cipher = Cipher.getInstance(NativeBridge.getString(19219));
            // The key must come from the alias generated above.
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(KEYSTORE_ALIAS, null));
            cryptoObject = new FingerprintManager.CryptoObject(cipher);
        } catch (final KeyPermanentlyInvalidatedException e) {
            throw new ActivityException(ErrorCode.KEYSTORE_EXCEPTION, e);
        } catch (final KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            throw new ActivityException(ErrorCode.KEYSTORE_EXCEPTION, e);
        }
        // Flags must be 0, and a null handler makes callbacks arrive on the main looper.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    /**
     * Cancels the fingerprint authentication flow.
     *
     * @throws IllegalStateException if android version is below 6.0
     */
    public void cancel2() {
        requireMarshmallow();

        // Setting the field to null makes a second cancel call do nothing.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /**
     * Sets the listener to be called in case of error.
     */
    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Sets the listener to be called in case of fail.
     */
    public void setFailureListener(FailureListener failureListener) {
        this.failureListener = failureListener;
    }

    /**
     * Sets the listener to be called in case of success.
     */
    public void setSuccessListener(SuccessListener successListener) {
        this.successListener = successListener;
    }

    /**
     * Callback; called when an unrecoverable error has been encountered and the operation is complete.
     */
    @Override
    public void onAuthenticationError(int errorCode, CharSequence errorString) {
        // Only a lockout starts the 30 second wait checked by isRetryAllowed.
        boolean isLockedOut = FingerprintManager.FINGERPRINT_ERROR_LOCKOUT == errorCode;
        if (isLockedOut) {
            lockoutStartTime = System.currentTimeMillis();
        }

        // Listeners must be set before authenticate; a missing one causes NullPointerException in
        // the callback.
        errorListener.onError(errorCode, errorString.toString());
    }

    /**
     * Callback; called when a fingerprint is valid but not recognized.
     */
    @Override
    public void onAuthenticationFailed() {
        failureListener.onFailure();
    }

    /**
     * Callback; called when a fingerprint is recognized.
     *
     * @param result an object containing authentication-related data
     */
    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        successListener.onSuccess();
    }

    private void requireMarshmallow() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new IllegalStateException(NativeBridge.getString(19211));
        }
    }

    public interface ErrorListener {
        /**
         * Called when an unrecoverable error occurs.
         *
         * @param errorCode   the error code
         * @param errorString the error message
         */
        void onError(int errorCode, String errorString);
    }

    public interface FailureListener {
        /**
         * Called when a fingerprint is not recognized.
         */
        void onFailure();
    }

    public interface SuccessListener {
        /**
         * Called when authentication succeeded.
         */
        void onSuccess();
    }
}
