/*
 * Produces a BiometricPrompt.CryptoObject whose cipher uses an authentication-bound symmetric key
 * from a named key store, and creates that key on first use. The two public builders take the
 * cipher mode from KeyOperation: SET_PIN sets the cipher up for encryption with an IV it picks
 * itself, and GET_PIN for decryption with the IV saved from that encryption. isKeyInvalidated
 * probes the key by building an encryption cipher and sorting the exception it gets. deleteKey
 * removes the entry, so the next build generates a new key. Key-store work is serialised by
 * locking on the keystoreType string.
 */
package app.core2;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.UserNotAuthenticatedException;

import androidx.biometric.BiometricPrompt;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.UnrecoverableKeyException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class BiometricKeyManager {

    public enum KeyOperation {
        /**
         * The codes equal Cipher.ENCRYPT_MODE (1) and Cipher.DECRYPT_MODE (2) and are passed
         * straight to Cipher.init.
         */
        SET_PIN(1),
        GET_PIN(2);

        private final int code;

        KeyOperation(int staticCode) {
            this.code = staticCode;
        }

        public final int getCode() {
            return this.code;
        }
    }

    private final String tag;

    private final String keystoreType;

    private final String keyAlias;

    private final String transformation;

    private KeyOperation lastOperation;

    private final BiometricPrompt.CryptoObject buildCryptoObject(KeyOperation operation, byte[] iv) {
        try {
            Cipher instance = Cipher.getInstance(this.transformation);
            SecretKey secretKey;
            String str = this.keystoreType;
            synchronized (str) {
                KeyStore instance2 = KeyStore.getInstance(str);
                instance2.load(null);
                // The key is generated the first time any build runs, so isKeyInvalidated also
                // creates it when it is absent.
                if (!instance2.containsAlias(this.keyAlias)) {
                    String str2 = this.keystoreType;
                    synchronized (str2) {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance(NativeBridge.___78(8662), str2);
                        keyGenerator.init(buildKeyGenParameterSpec());
                        keyGenerator.generateKey();
                    }
                }
                // Keys in this store take no password, hence null. A missing key after generation
                // is raised as NullPointerException.
                Key key = instance2.getKey(this.keyAlias, null);
                if (key == null) {
                    throw new NullPointerException(NativeBridge.___78(8663));
                }
                secretKey = (SecretKey) key;
            }
            // With no IV the cipher picks its own for encryption. Decryption must receive the IV
            // that was used when the value was encrypted.
            if (iv == null) {
                instance.init(operation.getCode(), secretKey);
            } else {
                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                instance.init(operation.getCode(), secretKey, ivParameterSpec);
            }
            return new BiometricPrompt.CryptoObject(instance);
        } catch (Throwable th) {
            // Checked exceptions such as KeyPermanentlyInvalidatedException leave unwrapped, so
            // isKeyInvalidated can catch them by type.
            throw sneakyThrow(th);
        }
    }

    public static BiometricPrompt.CryptoObject buildSetPinCryptoObject(BiometricKeyManager biometricKeyManager, byte[] bArr, int i) {
        BiometricKeyManager biometricKeyManager2 = biometricKeyManager;
        biometricKeyManager2.lastOperation = KeyOperation.SET_PIN;
        BiometricKeyManager biometricKeyManager3 = biometricKeyManager2;
        return biometricKeyManager3.buildCryptoObject(KeyOperation.SET_PIN, null);
    }

    public BiometricKeyManager() {
        String simpleName = BiometricKeyManager.class.getSimpleName();
        Checks.checkNotNull(simpleName, NativeBridge.___78(8658));
        this.tag = simpleName;
        this.keystoreType = NativeBridge.___78(8659);
        this.keyAlias = NativeBridge.___78(8660);
        this.transformation = NativeBridge.___78(8661);
    }

    private final KeyGenParameterSpec buildKeyGenParameterSpec() {
        // Purpose 3 allows both encryption and decryption (1 | 2). Requiring user authentication
        // ties cipher use to a successful prompt. Turning off randomised encryption lets the
        // cipher accept an IV supplied by the caller.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(this.keyAlias, 3).setBlockModes(NativeBridge.___78(8664)).setEncryptionPaddings(NativeBridge.___78(8665)).setUserAuthenticationRequired(true).setRandomizedEncryptionRequired(false);
        Checks.checkNotNull(builder, NativeBridge.___78(8666));
        // From API 24, enrolling a new biometric permanently invalidates the key, and
        // isKeyInvalidated then reports true.
        if (Build.VERSION.SDK_INT >= 24) {
            builder.setInvalidatedByBiometricEnrollment(true);
        }
        KeyGenParameterSpec build = builder.build();
        Checks.checkNotNull(build, NativeBridge.___78(8667));
        return build;
    }

    public final void deleteKey() {
        try {
            String keystoreType2 = this.keystoreType;
            synchronized (keystoreType2) {
                KeyStore instance = KeyStore.getInstance(keystoreType2);
                instance.load(null);
                // An absent alias is skipped and a KeyStoreException from deletion is swallowed,
                // so the call finishes quietly when there is nothing to remove.
                if (instance.containsAlias(this.keyAlias)) {
                    try {
                        instance.deleteEntry(this.keyAlias);
                    } catch (KeyStoreException unused) {
                    }
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final BiometricPrompt.CryptoObject buildGetPinCryptoObject(byte[] iv) {
        // The IV is required because decryption must reuse the IV from encryption.
        Checks.checkParameterNotNull(iv, NativeBridge.___78(8668));
        this.lastOperation = KeyOperation.GET_PIN;
        return buildCryptoObject(KeyOperation.GET_PIN, iv);
    }

    public final boolean isKeyInvalidated() {
        // Returns true only for permanent invalidation or an unrecoverable key. A demand for
        // authentication means the key is still usable, so it returns false. Any other exception
        // is sent to the application's error logger with FINGERPRINT_ERROR and also gives false.
        String keystoreType2 = this.keystoreType;
        synchronized (keystoreType2) {
            try {
                // buildCryptoObject rethrows checked exceptions undeclared; these let them be caught
                if (false) {
                    throw (KeyPermanentlyInvalidatedException) null;
                }
                if (false) {
                    throw (UnrecoverableKeyException) null;
                }
                if (false) {
                    throw (UserNotAuthenticatedException) null;
                }
                buildCryptoObject(KeyOperation.SET_PIN, null);
            } catch (KeyPermanentlyInvalidatedException e) {
                return true;
            } catch (UnrecoverableKeyException e) {
                return true;
            } catch (UserNotAuthenticatedException e2) {
                e2.getMessage();
                return false;
            } catch (Exception exc) {
                String str = NativeBridge.___78(8669);
                FeidApplication application = FeidApplication.getInstance();
                Checks.checkNotNull(application, NativeBridge.___78(8670));
                application.getErrorLogger().sendErrorReport(str, ErrorCode.FINGERPRINT_ERROR.getCode(), exc);
                return false;
            }
        }
        return false;
    }

    /**
     * T is inferred as RuntimeException at each call, so the compiler lets any Throwable pass
     * undeclared. The erased cast rethrows the original object, and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
