package app.core2;

/** Marker object that a message info array names to check the values of an enum or typed field; it accepts every value. */
public final class EntryVerifier implements EnumVerifier {
    /**
     * There is one shared instance; the private constructor stops others from being created.
     */
    public static final EntryVerifier INSTANCE = new EntryVerifier();

    private EntryVerifier() {
    }
}
