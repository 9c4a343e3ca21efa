package app.core2;

/** PackedMessageInfo. */
public class PackedMessageInfo {
    public PackedMessageInfo() {
    }
}
