package app.core2;

/** CopyableMessage. */
public class CopyableMessage {
    public CopyableMessage() {
    }
}
