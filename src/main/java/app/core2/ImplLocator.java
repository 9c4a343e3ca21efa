/*
 * Resolves two ServiceImpl instances once at class load. One is built reflectively and left null
 * if that fails for any reason; the other is a DefaultServiceImpl, always set.
 */
package app.core2;

import app.core.NativeBridge;

public final class ImplLocator {
   private static final ServiceImpl reflectiveImpl;
   private static final ServiceImpl defaultImpl;

   public static ServiceImpl getReflectiveImpl() {
      return reflectiveImpl;
   }

   public static ServiceImpl getDefaultImpl() {
      return defaultImpl;
   }

   static {
      ServiceImpl impl = null;

      try {
         Class<?> clazz = Class.forName(NativeBridge.___78(8625));
         impl = (ServiceImpl)clazz.getDeclaredConstructor().newInstance();
      } catch (Exception e) {
      }

      reflectiveImpl = impl;
      defaultImpl = new DefaultServiceImpl();
   }
}
