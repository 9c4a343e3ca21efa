package app.core2;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/** The fingerprint API's callback, crypto object and result as the app's legacy fingerprint code sees them. */
public final class FingerprintCompat {
    /**
     * Holder of the nested types; never instantiated.
     */
    private FingerprintCompat() {
    }

    /** Told about the progress and outcome of one fingerprint authentication. */
    public abstract static class Callback {
        /**
         * Every event is a no-op by default, so a subclass overrides only those it needs.
         */
        public void onError(int errorCode, CharSequence message) {
        }

        public void onHelp(int helpCode, CharSequence message) {
        }

        public void onSucceeded(AuthResult result) {
        }

        public void onFailed() {
        }
    }

    /** The crypto primitive that a successful authentication unlocked. */
    public static final class CryptoWrapper {
        private final Cipher cipher;
        private final Signature signature;
        private final Mac mac;

        /**
         * Each public constructor sets one primitive and leaves the other two null.
         */
        public CryptoWrapper(Cipher cipher) {
            this(cipher, null, null);
        }

        public CryptoWrapper(Signature signature) {
            this(null, signature, null);
        }

        public CryptoWrapper(Mac mac) {
            this(null, null, mac);
        }

        private CryptoWrapper(Cipher cipher, Signature signature, Mac mac) {
            this.cipher = cipher;
            this.signature = signature;
            this.mac = mac;
        }

        /**
         * The getters for primitives not given at construction return null.
         */
        public Cipher getCipher() {
            return cipher;
        }

        public Signature getSignature() {
            return signature;
        }

        public Mac getMac() {
            return mac;
        }
    }

    /** The result of a successful authentication. */
    public static final class AuthResult {
        private final CryptoWrapper cryptoObject;

        /**
         * The crypto object is stored as given, null included.
         */
        public AuthResult(CryptoWrapper cryptoObject) {
            this.cryptoObject = cryptoObject;
        }

        public CryptoWrapper getCryptoObject() {
            return cryptoObject;
        }
    }
}
