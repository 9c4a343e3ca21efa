package app.core2;

/** StoredMessageInfo. */
public class StoredMessageInfo {
    public StoredMessageInfo() {
    }
}
