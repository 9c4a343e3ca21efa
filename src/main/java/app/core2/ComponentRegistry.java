/*
 * Keeps a map from class to factory; getComponent looks up the factory for a class and calls its
 * create on every lookup.
 */
package app.core2;

import java.util.HashMap;
import java.util.Map;

public final class ComponentRegistry implements ServiceFactory {
    private final Map<Class<?>, ComponentFactory2<?>> factories = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <C extends ConfigProvider2<?>> C getComponent(Class<C> configType) {
        ComponentFactory2<?> factory = factories.get(configType);
        // An unregistered class yields null rather than an exception.
        return factory != null ? (C) factory.create() : null;
    }

    public <C extends Option> void register(
            Class<C> serviceClass,
            ComponentFactory2<C> factory) {
        // Registering the same class again replaces its factory.
        this.factories.put(serviceClass, factory);
    }
}
