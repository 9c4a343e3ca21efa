package app.core2;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import kotlin.Unit;

/**
 * Biometric confirmation that turns fingerprint unlock on: the cipher the prompt released
 * encrypts the secret from the action config, which is stored (IV first) for later unlocks, and
 * the confirm callback is told.
 */
public final class ConfirmBiometricAuthHandler extends BiometricAuthHandler {
    private final Function0<Unit> confirmCallback;
    private final ActionConfig actionConfig;
    private final PrefsByteStore store;

    public ConfirmBiometricAuthHandler(Builder builder) {
        super(builder);
        this.confirmCallback = builder.getConfirmCallback();
        this.actionConfig = builder.getActionConfig();
        this.store = new PrefsByteStore();
    }

    @Override
    public void onCipherReady(Cipher cipher) throws BadPaddingException, IllegalBlockSizeException {
        // Without an action config an empty secret is encrypted, so the stored record still begins
        // with the IV.
        byte[] secret = actionConfig != null ? actionConfig.getData() : new byte[0];
        byte[] encrypted = cipher.doFinal(secret);
        byte[] iv = cipher.getIV();
        // The layout is the IV, then the ciphertext. A 12-byte IV and a 32-byte ciphertext give 44
        // bytes, with the ciphertext from offset 12.
        byte[] stored = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, stored, 0, iv.length);
        System.arraycopy(encrypted, 0, stored, iv.length, encrypted.length);
        // Saved before the callback runs, so the callback can rely on the stored record.
        store.save(stored);
        if (confirmCallback != null) {
            confirmCallback.invoke();
        }
    }
}
