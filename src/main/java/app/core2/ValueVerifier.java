package app.core2;

/** Checks the values of an enum field named in a message info array. */
public interface ValueVerifier {
    ValueVerifier INSTANCE = DefaultSupplier.INSTANCE;
}
