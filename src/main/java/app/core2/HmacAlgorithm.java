package app.core2;

/**
 * Available HMAC algorithms.
 */
public enum HmacAlgorithm {
    /**
     * HMAC using SHA-1, a 160-bit digest algorithm.
     */
    SHA1 ("HmacSHA1", "SHA-1", 20),

    /**
     * HMAC using SHA-256, a 256-bit digest algorithm.
     */
    SHA256 ("HmacSHA256", "SHA-256", 32),

    /**
     * HMAC using SHA-512, a 512-bit digest algorithm.
     */
    SHA512 ("HmacSHA512", "SHA-512", 64);

    /**
     * digestLength is in bytes: 160/8 = 20, 256/8 = 32 and 512/8 = 64.
     */
    private String macName, digestName;
    private int digestLength;
    private HmacAlgorithm (String macName, String digestName, int digestLength) {
        this.macName = macName;
        this.digestName = digestName;
        this.digestLength = digestLength;
    }

    public String getDigestName () {
        return digestName;
    }

    /**
     * macName is the Mac algorithm name, while digestName is the matching MessageDigest name.
     */
    public String getMacName () {
        return macName;
    }

    public int getDigestLength () {
        return digestLength;
    }
}
