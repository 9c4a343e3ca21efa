package app.core2;

/** Payload of a failed HTTPS service reply: the numeric MobileErrorCode. */
public class ErrorResponse {
    /**
     * There is no setter, so this stays 0 unless it is filled by deserialization.
     */
    private int code;

    public int getCode() {
        return this.code;
    }
}
