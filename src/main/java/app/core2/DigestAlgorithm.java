package app.core2;

/** Message digest algorithms, with their JCA names. */
public enum DigestAlgorithm {
    SHA1("SHA-1"),
    SHA256("SHA-256"),
    SHA512("SHA-512");

    /**
     * A JCA name, in the form MessageDigest.getInstance takes.
     */
    private final String algorithm;

    DigestAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getAlgorithm() {
        return this.algorithm;
    }
}
