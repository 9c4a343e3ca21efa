package app.core2;

/** MessageSerializer. */
public class MessageSerializer {
    public MessageSerializer() {
    }
}
