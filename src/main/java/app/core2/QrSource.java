package app.core2;

/** Where a scanned link came from, as added to the link's query. */
public enum QrSource {
    /**
     * The value equals the constant's name, so valueOf(getValue()) gives the constant back.
     */
    FREJA_QR_SCANNER("FREJA_QR_SCANNER");

    private final String value;

    QrSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
