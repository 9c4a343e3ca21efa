/*
 * Loads an ExtensionRegistry implementation for a requested type. load builds a class name, a
 * fixed default for ExtensionRegistry itself or one formatted from the type's package and simple
 * name, loads that class, builds it with its no-argument constructor and calls create. If no such
 * class exists, it falls back to ServiceLoader and collects every ServiceProvider found: one
 * result is returned, none gives null, and several are passed to a static method looked up on the
 * requested type. Subclasses supply create.
 */
package app.core2;

import static app.core.NativeBridge.getString;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ServiceProvider<T extends ExtensionRegistry> {

  public abstract T create();

  private static final Logger LOG = Logger.getLogger(ServiceHost.class.getName());
  private static String defaultImplClassName = getString(16555);

  public static <T extends ExtensionRegistry> T load(Class<T> serviceClass) {
    ClassLoader loader = ServiceProvider.class.getClassLoader();
    String s;
    // Only ExtensionRegistry itself or types in ServiceProvider's own package are accepted; any
    // other type fails with IllegalArgumentException naming it.
    if (serviceClass.equals(ExtensionRegistry.class)) {
      s = defaultImplClassName;
    } else if (serviceClass.getPackage().equals(ServiceProvider.class.getPackage())) {
      s = String.format(getString(16556), serviceClass.getPackage().getName(), serviceClass.getSimpleName());
    } else {
      throw new IllegalArgumentException(serviceClass.getName());
    }
    try {
      Class<?> clazz = Class.forName(s, true, loader);
      try {
        // Each reflective failure is wrapped in IllegalStateException; a ClassCastException from
        // cast is not caught and propagates.
        return serviceClass.cast(((ServiceProvider<?>) clazz.getConstructor().newInstance()).create());
      } catch (NoSuchMethodException e2) {
        throw new IllegalStateException(e2);
      } catch (InstantiationException e3) {
        throw new IllegalStateException(e3);
      } catch (IllegalAccessException e4) {
        throw new IllegalStateException(e4);
      } catch (InvocationTargetException e5) {
        throw new IllegalStateException(e5);
      }
    } catch (ClassNotFoundException e6) {
      // This path runs only when Class.forName finds no class by the built name.
      Iterator<ServiceProvider> iterator = ServiceLoader.load(ServiceProvider.class, loader).iterator();
      List<T> generatedInstances = new ArrayList<>();
      while (iterator.hasNext()) {
        try {
          generatedInstances.add(serviceClass.cast(iterator.next().create()));
        } catch (ServiceConfigurationError error) {
          LOG.logp(Level.SEVERE, getString(16558), getString(16559),
              getString(16557).concat(serviceClass.getSimpleName()), error);
        }
      }
      if (generatedInstances.size() == 1) {
        return generatedInstances.get(0);
      } else if (generatedInstances.size() == 0) {
        return null;
      } else {
        try {
          // The combining method takes a Collection and is called as a static method (null
          // receiver); its result is cast to T unchecked.
          return (T) serviceClass.getMethod(getString(16560), Collection.class).invoke(null, generatedInstances);
        } catch (NoSuchMethodException e7) {
          throw new IllegalStateException(e7);
        } catch (IllegalAccessException e8) {
          throw new IllegalStateException(e8);
        } catch (InvocationTargetException e9) {
          throw new IllegalStateException(e9);
        }
      }
    }
  }
}
