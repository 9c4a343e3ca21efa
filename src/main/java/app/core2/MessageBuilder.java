package app.core2;

/** MessageBuilder. */
public class MessageBuilder<T, U> {
    public MessageBuilder() {
    }
}
