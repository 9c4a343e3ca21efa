/*
 * RectMeasure that ignores the rectangle and returns the ratio fixed at construction. Equality and
 * hashing depend only on that ratio.
 */
package app.core2;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedAspectRatio implements RectMeasure {
   private final float ratio;

   public FixedAspectRatio(float ratio) {
      this.ratio = ratio;
   }

   @Override
   public float measure(RectF rect) {
      return this.ratio;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         if(!(other instanceof FixedAspectRatio)) {
            return false;
         }

         float ownRatio = this.ratio;
         FixedAspectRatio that = (FixedAspectRatio)other;
         // Uses the primitive float comparison, so a NaN ratio never matches another instance,
         // even one whose ratio is also NaN.
         if(ownRatio != that.ratio) {
            return false;
         }

         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Arrays.hashCode over a single element gives 31 + Float.hashCode(ratio).
      return Arrays.hashCode(new Object[]{Float.valueOf(this.ratio)});
   }
}
