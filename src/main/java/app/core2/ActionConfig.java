package app.core2;

/** What a biometric confirmation protects: the data to encrypt with the biometric key once the user confirms. */
public final class ActionConfig {
    private final byte[] data;

    public ActionConfig(byte[] data) {
        // The array is kept as passed, not copied, so the caller's later changes show through
        // getData.
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
