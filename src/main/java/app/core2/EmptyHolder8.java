package app.core2;

/**
 * Holder of a shared {@link ValueVerifier} instance.
 */
public final class EmptyHolder8 implements ValueVerifier {
  public static final ValueVerifier INSTANCE = new EmptyHolder8();

  private EmptyHolder8() {}
}
