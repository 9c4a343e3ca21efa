package app.core2;

/** JSON body of a failure reply: the numeric MobileErrorCode. */
public class ErrorMessage {
    /**
     * There is no setter, so this stays 0 unless it is filled by deserialization.
     */
    private int errorCode;

    public int getErrorCode() {
        return this.errorCode;
    }
}
