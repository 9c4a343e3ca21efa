/*
 * Builds an IndefiniteSequence from a vector, returning the shared EMPTY instance when the vector
 * has no elements.
 */
package app.core2;

public class DefaultFactory3 {

  public static final IndefiniteSequence EMPTY;
  static {
    EMPTY = new IndefiniteSequence();
    new StaticInit();
  }

  public static IndefiniteSequence fromSource(Asn1VectorLike vector) {
    return vector.size() < 1 ? EMPTY : new IndefiniteSequence(vector);
  }

}
