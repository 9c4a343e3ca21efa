package app.core2;

/** MutableMessage. */
public class MutableMessage {
    public MutableMessage() {
    }
}
