package app.core2;

/** Checks the values of an enum field named in a message info array. */
public interface ProtoEnumVerifier {
    /**
     * An interface constant, so every caller shares this one object, set when the interface
     * initialises.
     */
    ProtoEnumVerifier INSTANCE = Singleton.INSTANCE;
}
