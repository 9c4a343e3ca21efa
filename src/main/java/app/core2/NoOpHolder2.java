package app.core2;

/**
 * Holder of a shared {@link ValueVerifier} instance.
 */
public final class NoOpHolder2 implements ValueVerifier {
  public static final ValueVerifier INSTANCE = new NoOpHolder2();

  private NoOpHolder2() {}
}
