package app.core2;

import com.ralvivia.frejaeid.general.FeidApplication;

/**
 * Holds this side's Diffie-Hellman value for the secure channel and the AES key derived from the
 * server's reply. reset() drops both, so the next handshake starts a fresh exchange.
 */
public class KeyHolder {
    private CryptoHelper crypto;
    private DiffieHellmanKeyExchange exchange;
    private byte[] publicKey;
    private byte[] key;

    /**
     * A null crypto is allowed; getPublicKey then takes the application's CryptoHelper.
     */
    public KeyHolder(CryptoHelper crypto) {
        this.crypto = crypto;
    }

    /** Takes the application's CryptoHelper when the first exchange starts. */
    public KeyHolder() {
        this(null);
    }

    /** This side's public value, generated on first use after a reset. */
    public synchronized byte[] getPublicKey() {
        if (this.publicKey == null) {
            if (this.crypto == null) {
                this.crypto = FeidApplication.getInstance().getCryptoHelper();
            }
            // The exchange and its public value are always set together; reset() clears both.
            this.exchange = this.crypto.createSigner();
            this.publicKey = this.exchange.generatePublicValue();
        }
        return this.publicKey;
    }

    /** Computes the shared AES key from the server's public value and its parameters. */
    public synchronized void deriveSharedKey(byte[] serverPublicKey, byte[] parameters) {
        // Creates the exchange if none exists yet, so computeSharedSecret always has one to run
        // on.
        getPublicKey();
        this.key = this.exchange.computeSharedSecret(serverPublicKey, parameters);
    }

    /** The shared key, or null before a key exchange completed. */
    public synchronized byte[] getKey() {
        return this.key;
    }

    /**
     * After this, getKey gives null until deriveSharedKey runs again, and getPublicKey generates a
     * new value.
     */
    public synchronized void reset() {
        this.exchange = null;
        this.publicKey = null;
        this.key = null;
    }
}
