package app.core2;

/** A QR code's JSON payload; a token is valid when its data is present. */
public final class ParsedPayload {
    private Object data;

    public Object getData() {
        // Null means the token is not valid.
        return data;
    }
}
