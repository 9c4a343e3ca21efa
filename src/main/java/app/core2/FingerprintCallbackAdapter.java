/*
 * Adapts platform FingerprintManager authentication callbacks to FingerprintCompat.Callback.
 * Error, help and failure events are forwarded with their codes and messages unchanged. On success
 * the platform CryptoObject is rewrapped into a FingerprintCompat.CryptoWrapper inside an
 * AuthResult.
 */
package app.core2;

import android.hardware.fingerprint.FingerprintManager;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public class FingerprintCallbackAdapter extends FingerprintManager.AuthenticationCallback {
    public final FingerprintCompat.Callback callback;

    @Override
    public void onAuthenticationError(int i, CharSequence charSequence) {
        callback.onError(i, charSequence);
    }

    @Override
    public void onAuthenticationHelp(int i, CharSequence charSequence) {
        callback.onHelp(i, charSequence);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        FingerprintCompat.Callback callback = this.callback;
        FingerprintManager.CryptoObject obj = authenticationResult.getCryptoObject();
        FingerprintCompat.CryptoWrapper wrapper = null;
        // Checks the cipher first, then the signature, then the mac, and wraps only the first that
        // is non-null. If there is no CryptoObject, or all three are null, the wrapper stays null
        // and AuthResult receives null.
        if (obj != null) {
            if (obj.getCipher() != null) {
                Cipher cipher = obj.getCipher();
                wrapper = new FingerprintCompat.CryptoWrapper(cipher);
            } else if (obj.getSignature() != null) {
                Signature signature = obj.getSignature();
                wrapper = new FingerprintCompat.CryptoWrapper(signature);
            } else if (obj.getMac() != null) {
                Mac mac = obj.getMac();
                wrapper = new FingerprintCompat.CryptoWrapper(mac);
            }
        }
        callback.onSucceeded(new FingerprintCompat.AuthResult(wrapper));
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onFailed();
    }

    public FingerprintCallbackAdapter(FingerprintCompat.Callback callback) {
        this.callback = callback;
    }
}
