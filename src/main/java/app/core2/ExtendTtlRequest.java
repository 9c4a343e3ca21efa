package app.core2;

/** Request body: extend the lifetime of a shared control code. */
public class ExtendTtlRequest {
    private String controlCode;

    /**
     * The no-argument form leaves the control code null.
     */
    public ExtendTtlRequest() {
    }

    public ExtendTtlRequest(String controlCode) {
        this.controlCode = controlCode;
    }

    public String getControlCode() {
        return controlCode;
    }
}
