/*
 * Provides one shared ProtoEnumType instance; the private constructor prevents creating any other.
 */
package app.core2;

public final class DefaultFactory4 implements ProtoEnumType {
  private DefaultFactory4() {}

  public static final ProtoEnumType INSTANCE = new DefaultFactory4();
}
