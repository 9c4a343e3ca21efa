package common;

/** Kinds of request put into a QR code, each with its wire code. */
public enum RequestType {
    /**
     * code is the text in the QR code; renaming the constant does not change it.
     */
    SHARED_CONTROL("SC");

    private final String code;

    RequestType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
