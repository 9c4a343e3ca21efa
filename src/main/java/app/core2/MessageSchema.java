package app.core2;

/** MessageSchema. */
public class MessageSchema<T> {
    public MessageSchema() {
    }
}
