package app.core2;

/**
 * Base for transforms applied to an ArcPathBuilder around a pivot given as fractions.
 */
public abstract class Transformer2 {

   /**
    * Applies this transform to the target.
    */
   public abstract void transform(ArcPathBuilder target, float pivotFractionX, float pivotFractionY, float transformValue);


}
