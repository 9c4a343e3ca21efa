package app.core2;

/** Message. */
public class Message {
    public Message() {
    }
}
