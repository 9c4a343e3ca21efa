package common;

/** Parameters of a QR request, each with its wire code. */
public enum RequestParam {
    /**
     * code is the text in the QR request; renaming the constant does not change it.
     */
    SHARED_CONTROL_CODE("code");

    private final String code;

    RequestParam(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
