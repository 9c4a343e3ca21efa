package app.core2;

import com.ralvivia.frejaeid.activities.general.BaseActivity;

/** Fingerprint confirmation through the older fingerprint API, for devices where the biometric prompt is not used. */
public class ByteStreams {
    /** Receives the bytes that a successful confirmation releases. */
    public interface ByteListener {
        void onBytes(byte[] bytes);
    }

    /**
     * Listeners are set on this shared authenticator, so each call replaces the ones set before.
     */
    private final FingerprintAuthenticator authenticator;

    public ByteStreams(FingerprintAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    public boolean isAvailable() {
        return authenticator.checkAvailability() == FingerprintState.Availability.ENABLED;
    }

    /** Starts listening for a fingerprint; success and unrecoverable errors go to the given listeners. */
    public void authenticate(BaseActivity activity, ByteListener onSuccess, FingerprintAuthenticator.ErrorListener onError, String header, String subHeading) {
        // The success listener is always handed an empty array.
        authenticator.setSuccessListener(() -> onSuccess.onBytes(new byte[0]));
        authenticator.setErrorListener(onError);
        // Both listeners are set before authentication starts, so an early result still finds
        // them.
        authenticator.authenticate();
    }
}
