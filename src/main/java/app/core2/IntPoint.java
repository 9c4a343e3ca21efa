/*
 * Immutable pair of int coordinates with value equality, a hash and a string form.
 */
package app.core2;

import app.core.NativeBridge;

public class IntPoint {
   private final int x;
   private final int y;

   public IntPoint(int x, int y) {
      this.x = x;
      this.y = y;
   }

   public final int getY() {
      return this.y;
   }

   public final int getX() {
      return this.x;
   }

   @Override
   public final boolean equals(Object other) {
      // Also returns false for null, because instanceof is false for null.
      if (!(other instanceof IntPoint)) {
         return false;
      }

      IntPoint point = (IntPoint)other;
      return this.x == point.x && this.y == point.y;
   }

   @Override
   public final int hashCode() {
      // XOR of the coordinates: (3, 5) hashes to 6, and the swapped point (5, 3) gets the same
      // hash.
      return this.x ^ this.y;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.x);
      builder.append(NativeBridge.___78(13473));
      builder.append(this.y);
      builder.append(')');
      return builder.toString();
   }
}
