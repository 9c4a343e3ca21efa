/*
 * Exposes one shared ProtoEnumVerifier through INSTANCE; the private constructor prevents other
 * instances.
 */
package app.core2;

public final class Singleton implements ProtoEnumVerifier {
  public static final ProtoEnumVerifier INSTANCE = new Singleton();
  private Singleton() {}
}
