package app.core2;

/** What a stored event holds: its payload and when it happened. */
public final class OperationConfig {
    public final byte[] payload;
    public final long timestampMs;

    public OperationConfig(byte[] payload, long timestampMs) {
        // The array is held as passed, so later changes by the caller show through.
        this.payload = payload;
        this.timestampMs = timestampMs;
    }
}
