package app.core2;

/** Response: the outcome of a completed shared control transaction. */
public class InitData {
    private String status;
    private String controlCode;

    /**
     * Leaves both fields null until the setters fill them.
     */
    public InitData() {
    }

    /**
     * The status and control code are stored as received; nothing checks them.
     */
    public InitData(String status, String controlCode) {
        this.status = status;
        this.controlCode = controlCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getControlCode() {
        return controlCode;
    }

    public void setControlCode(String controlCode) {
        this.controlCode = controlCode;
    }

}
