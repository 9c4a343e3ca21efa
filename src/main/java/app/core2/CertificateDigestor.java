package app.core2;

/** Computes the digest that certificate pinning compares. */
public interface CertificateDigestor {
    /**
     * Returns the digest of data computed with the given algorithm.
     */
    byte[] digest(byte[] data, DigestAlgorithm algorithm);
}
