package app.core2;

/** MessageLayout. */
public class MessageLayout {
    public MessageLayout() {
    }
}
