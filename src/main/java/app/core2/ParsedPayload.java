package app.core2;

/** ParsedPayload. */
public class ParsedPayload {
    public ParsedPayload() {
    }
}
