package app.core2;

/** Symmetric ciphers used for the secure channel and stored keys. */
public enum CipherAlgorithm {
    /**
     * Names only. The encryption in CipherEngine takes AesKeySize instead.
     */
    AES_128,
    AES_256
}
