package app.core2;

/** GeneratedLiteMessage. */
public class GeneratedLiteMessage {
    public GeneratedLiteMessage() {
    }
}
