package app.core2;

/** BaseMessage. */
public class BaseMessage {
    public BaseMessage() {
    }
}
