package app.core2;

/** Marker object that a message info array names to check the values of an enum or typed field; it accepts every value. */
public final class FormatVerifier implements EnumVerifier {
    public static final FormatVerifier INSTANCE = new FormatVerifier();

    private FormatVerifier() {
    }

    public boolean isInRange(int number) {
        return true;
    }
}
