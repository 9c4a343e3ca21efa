/*
 * Chooses, once per provider, how to allocate instances of rawType by trying reflective entry
 * points in turn. It tries a method on a static holder object from a named class, then two
 * ObjectStreamClass methods, then an ObjectInputStream method, and finally FallbackCreator.
 * newInstance uses the chosen InstanceCreator and wraps any failure in a RuntimeException that
 * names the type.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class InstanceAllocatorProvider implements Factory {
   public final Class rawType;
   public final Type type;
   private final InstanceCreator allocator;

   public InstanceAllocatorProvider(Context2 constructorConstructor, Class rawType, Type type) {
      this.rawType = rawType;
      this.type = type;
      // The same decoded method name is looked up on both ObjectStreamClass and ObjectInputStream.
      String methodName = NativeBridge.___78(3001);
      InstanceCreator creator;
      try {
         Class<?> holderClass = Class.forName(NativeBridge.___78(3002));
         Field f = holderClass.getDeclaredField(NativeBridge.___78(3003));
         f.setAccessible(true);
         Object holder = f.get(null);
         Method createMethod = holderClass.getMethod(NativeBridge.___78(3004), Class.class);
         creator = new ReflectiveMethodCreator(createMethod, holder);
      } catch (Exception e) {
         Method idMethod;
         try {
            idMethod = ObjectStreamClass.class.getDeclaredMethod(NativeBridge.___78(3005), Class.class);
            idMethod.setAccessible(true);
            // The id comes from calling the first method on Object.class; it is fixed into the
            // creator and reused for every allocation.
            int id = (Integer) idMethod.invoke(null, Object.class);
            Method streamClassMethod = ObjectStreamClass.class.getDeclaredMethod(methodName, Class.class, int.class);
            streamClassMethod.setAccessible(true);
            creator = new StreamClassMethodCreator(streamClassMethod, id);
         } catch (Exception e2) {
            try {
               Method inputStreamMethod = ObjectInputStream.class.getDeclaredMethod(methodName, Class.class, Class.class);
               inputStreamMethod.setAccessible(true);
               creator = new InputStreamMethodCreator(inputStreamMethod);
            } catch (Exception e3) {
               creator = new FallbackCreator();
            }
         }
      }

      // The probing repeats for each provider instance; nothing is cached across instances.
      this.allocator = creator;
   }

   @Override
   public Object newInstance() {
      try {
         return this.allocator.createInstance(this.rawType);
      } catch (Exception e) {
         throw new RuntimeException(StringBuilderFactory.of(NativeBridge.___78(3006)).append(this.type).append(NativeBridge.___78(3007)).toString(), e);
      }
   }
}
