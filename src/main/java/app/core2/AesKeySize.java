/*
 * Lists the three AES key lengths in bytes (16, 24 and 32, meaning 128, 192 and 256 bits), each
 * paired with the algorithm name "AES".
 */
package app.core2;

public enum AesKeySize {
    AES_128(16, "AES"),
    AES_192(24, "AES"),
    AES_256(32, "AES");

    private int keySizeBytes;
    private String algorithm;

    AesKeySize(int keySizeBytes, String algorithm) {
        this.keySizeBytes = keySizeBytes;
        this.algorithm = algorithm;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public int getKeySizeBytes() {
        return keySizeBytes;
    }
}
