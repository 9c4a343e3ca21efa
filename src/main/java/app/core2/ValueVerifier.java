package app.core2;

/** ValueVerifier. */
public interface ValueVerifier {

}
