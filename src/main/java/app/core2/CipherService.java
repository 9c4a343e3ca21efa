package app.core2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Digests for the HTTPS layer's certificate pinning. */
public class CipherService implements CertificateDigestor {
    @Override
    public byte[] digest(byte[] data, DigestAlgorithm algorithm) {
        try {
            return MessageDigest.getInstance(algorithm.getAlgorithm()).digest(data);
        } catch (NoSuchAlgorithmException e) {
            // Wraps the checked exception in the app's own error code, so callers need no throws
            // clause.
            throw new ActivityException(ErrorCode.CALCULATE_HASH_ERROR, e);
        }
    }
}
