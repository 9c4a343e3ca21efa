package core2;

/** Where a shared ID link is opened from; its value goes into the link. */
public enum LinkSource {
    /**
     * The strings, not the constant names, go into links.
     */
    OTHER_QR_SCANNER("qr"),
    SHARED_LINK("link");

    private final String value;

    LinkSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
