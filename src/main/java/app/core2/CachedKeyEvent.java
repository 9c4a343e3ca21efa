package app.core2;

/** Response: the key to keep for the next signing step. */
public class CachedKeyEvent {
    private byte[] key;

    /**
     * Leaves key null until setKey is called.
     */
    public CachedKeyEvent() {
    }

    public CachedKeyEvent(byte[] key) {
        // The array is stored as given, and getKey returns that same array.
        this.key = key;
    }

    public byte[] getKey() {
        return key;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

}
