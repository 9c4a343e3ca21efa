/*
 * Builds a lookup from KindTable.MethodKind ordinals to case numbers 1 to 7, sized to the count of
 * MethodKind values.
 */
package app.core2;

public final class MethodKindSwitchMap {
   /**
    * Slots left unassigned stay 0. Each assignment has its own try, so a NoSuchFieldError in one
    * does not skip the rest.
    */
   public static final int[] ordinalMap = new int[KindTable.MethodKind.all().length];
   static {
      try {
         ordinalMap[3] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinalMap[4] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinalMap[2] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinalMap[5] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinalMap[6] = 5;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinalMap[0] = 6;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinalMap[1] = 7;
      } catch (NoSuchFieldError ignored) {
      }
   }
}
