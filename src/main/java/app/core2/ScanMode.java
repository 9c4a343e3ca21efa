package app.core2;

/** The scan modes of a render configuration, by wire number. */
public enum ScanMode implements EnumLite {
    /**
     * Wire number 0, which getNumber returns instead of the ordinal.
     */
    UNKNOWN(0);

    private final int value;

    ScanMode(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
