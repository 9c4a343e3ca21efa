package app.core2;

/**
 * A stateless singleton whose private constructor leaves INSTANCE as the shared instance.
 */
public final class DefaultProvider2 implements EnumVerifier {

   public static final EnumVerifier INSTANCE = new DefaultProvider2();

   private DefaultProvider2() { }

}
