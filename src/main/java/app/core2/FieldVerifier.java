package app.core2;

/** Checks the values of a field named in a message info array. */
public interface FieldVerifier {
    FieldVerifier INSTANCE = DefaultFactory7.INSTANCE;
    FieldVerifier VERIFIER = DefaultSerializer.INSTANCE;
}
