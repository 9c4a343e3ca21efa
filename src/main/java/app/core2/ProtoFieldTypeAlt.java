package app.core2;

/** Marker object that a message info array names to check the values of an enum or typed field; it accepts every value. */
public final class ProtoFieldTypeAlt implements EnumVerifier {
    public static final ProtoFieldTypeAlt INSTANCE = new ProtoFieldTypeAlt();

    /**
     * Private, so INSTANCE is the only object of this class and can be compared by identity.
     */
    private ProtoFieldTypeAlt() {
    }
}
