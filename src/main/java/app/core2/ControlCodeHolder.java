package app.core2;

/** Response: the shared control code the server issued. */
public class ControlCodeHolder {
    private String controlCode;
    private long expiryTime;

    /**
     * With this constructor the code stays null and the expiry time stays zero.
     */
    public ControlCodeHolder() {
    }

    public ControlCodeHolder(String controlCode, long expiryTime) {
        this.controlCode = controlCode;
        this.expiryTime = expiryTime;
    }

    public String getCode() {
        return controlCode;
    }

    public long getExpiryTime() {
        return expiryTime;
    }
}
