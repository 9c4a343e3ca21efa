package app.core2;

/** Payload. */
public class Payload {
    public Payload() {
    }
}
