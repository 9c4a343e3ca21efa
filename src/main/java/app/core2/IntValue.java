package app.core2;

/** The values of a repeated enum field, by wire number. */
public enum IntValue implements EnumLite {
    /**
     * The only constant; its wire number is 0.
     */
    UNKNOWN(0);

    private final int value;

    IntValue(int value) {
        this.value = value;
    }

    /**
     * Returns the wire number given to the constant, not its ordinal.
     */
    @Override
    public final int getNumber() {
        return value;
    }
}
