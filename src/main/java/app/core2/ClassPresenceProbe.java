/*
 * Works out once, when the class initializes, whether two classes can be loaded, each named by a
 * string from NativeBridge.lookup. isPresent is true only when the first class loads and the
 * second does not. getProbedClass returns the first class, or null when it did not load.
 */
package app.core2;

import app.core.NativeBridge;

public final class ClassPresenceProbe {
   private static final Class<?> PRESENT_CLASS;
   private static final boolean FLAG;

   static {
      String presentName = NativeBridge.lookup(27858);
      Class<?> flagClass = null;
      Class<?> presentClass = null;
      // Any Throwable from Class.forName, linkage errors included, is caught and leaves the class
      // null, so the static initializer itself never fails here.
      try {
         presentClass = Class.forName(presentName);
      } catch (Throwable e) {
         // class not available
      }
      PRESENT_CLASS = presentClass;
      String flagName = NativeBridge.lookup(27859);
      try {
         flagClass = Class.forName(flagName);
      } catch (Throwable e) {
         // class not available
      }
      // The second class is kept only as a boolean; its Class object is dropped after this check.
      FLAG = flagClass != null;
   }

   public static boolean isPresent() {
      return PRESENT_CLASS != null && !FLAG;
   }

   public static Class<?> getProbedClass() {
      return PRESENT_CLASS;
   }
}
