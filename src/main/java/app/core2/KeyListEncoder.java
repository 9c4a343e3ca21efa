package app.core2;

/** KeyListEncoder. */
public class KeyListEncoder {
    public KeyListEncoder() {
    }
}
