/*
 * Base for creating objects from a Class. checkConcrete rejects interfaces and abstract classes
 * with UnsupportedOperationException, appending the class name to a separate message for each
 * case.
 */
package app.core2;

import app.core.NativeBridge;

import java.lang.reflect.Modifier;

public abstract class InstanceCreator {

  public static void checkConcrete(Class<?> cls) {
    int modifiers = cls.getModifiers();
    // Interfaces are tested first because they also carry the abstract modifier; without this
    // order they would get the abstract-class message.
    if (Modifier.isInterface(modifiers)) {
      throw new UnsupportedOperationException(StringBuilderFactory.create(NativeBridge.___78(20969)).append(cls.getName()).toString());
    } else if (Modifier.isAbstract(modifiers)) {
      throw new UnsupportedOperationException(StringBuilderFactory.create(NativeBridge.___78(20968)).append(cls.getName()).toString());
    }
  }

  public abstract <T> T createInstance(Class<T> cls) throws Exception;
}
