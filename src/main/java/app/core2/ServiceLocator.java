/*
 * Provides two ExtensionSchema instances. One is a DefaultServiceProvider made at class load. The
 * other is built through the no-argument constructor of a class found by name, and stays null if
 * that fails. getLoadedSchema throws IllegalStateException when none was built. getDefaultProvider
 * and getImplementation are aliases.
 */
package app.core2;

import app.core.NativeBridge;

public final class ServiceLocator {
  private static final ExtensionSchema<?> loadedSchema;
  private static final ExtensionSchema<?> defaultSchema = new DefaultServiceProvider();

  static {
    ExtensionSchema<?> schema = null;
    try {
      Class<?> aClass = Class.forName(NativeBridge.getString(30052));
      schema = (ExtensionSchema<?>) aClass.getDeclaredConstructor(new Class[0]).newInstance();
    } catch (Exception e) {
      // optional implementation; stays null when it cannot be created
    }
    loadedSchema = schema;
  }

  public static ExtensionSchema<?> getDefaultSchema() {
    return defaultSchema;
  }

  public static ExtensionSchema<?> getLoadedSchema() {
    ExtensionSchema<?> schema = loadedSchema;
    if (schema != null) {
      return schema;
    }
    throw new IllegalStateException(NativeBridge.getString(30053));
  }

  public static ExtensionSchema<?> getDefaultProvider() {
    return getDefaultSchema();
  }

  public static ExtensionSchema<?> getImplementation() {
    return getLoadedSchema();
  }
}
