package app.core2;

import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import kotlin.Unit;

/**
 * Biometric unlock of the stored secret: the cipher the prompt released decrypts the secret kept
 * in the app's preferences (IV first, then the ciphertext), and the result callback receives it.
 */
public final class ResultBiometricAuthHandler extends BiometricAuthHandler {
    private final UnaryFunction<byte[], Unit> resultCallback;
    private final PrefsByteStore store;

    public ResultBiometricAuthHandler(Builder builder) {
        super(builder);
        this.resultCallback = builder.getResultCallback();
        this.store = new PrefsByteStore();
    }

    @Override
    public void onCipherReady(Cipher cipher) throws BadPaddingException, IllegalBlockSizeException {
        byte[] stored = store.getBytes();
        // Skips the 16-byte IV at the front, so the cipher must already be initialised with that
        // IV. A stored array shorter than 16 bytes makes copyOfRange throw.
        byte[] secret = cipher.doFinal(Arrays.copyOfRange(stored, 16, stored.length));
        resultCallback.invoke(secret);
    }
}
