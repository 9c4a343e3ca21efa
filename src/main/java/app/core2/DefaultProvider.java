/*
 * Supplies one shared EnumVerifier; the private constructor blocks any further instances.
 */
package app.core2;

public final class DefaultProvider implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new DefaultProvider();

  private DefaultProvider() {}
}
