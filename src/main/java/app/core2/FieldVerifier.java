package app.core2;

/** FieldVerifier. */
public interface FieldVerifier {

}
