/*
 * Builds a Schema for a message class. The constructor chains the registry from ia0.getInstance
 * with one obtained reflectively from a static no-arg method named through NativeBridge.
 * FallbackRegistry replaces the reflected one when that lookup throws. createSchema asks the chain
 * for the class's ConfigProvider. It then chooses the factory path by three tests: whether that
 * config is enabled, whether the class is a TaggedValue, and whether the config version is 1.
 */
package app.core2;

import app.core.NativeBridge;

import java.lang.reflect.InvocationTargetException;

public final class ProviderFactory implements SchemaProvider {
    private final TypeAdapterRegistry provider;

    public ProviderFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TypeAdapterRegistry registry;
        TypeAdapterRegistry registry2 = ia0.getInstance();
        // Any exception from the reflective lookup, such as a missing class or method, is
        // swallowed, and FALLBACK_PROVIDER is used instead.
        try {
            registry = (TypeAdapterRegistry)
                    Class.forName(NativeBridge.getString(1264))
                            .getDeclaredMethod(NativeBridge.getString(1265))
                            .invoke(null);
        } catch (Exception e) {
            registry = FALLBACK_PROVIDER;
        }
        // The ia0 registry is passed first and the reflected or fallback one second.
        TypeAdapterRegistry chainedRegistry = new ChainedRegistry(registry2, registry);
        ArgumentChecks.checkNotNull(chainedRegistry, NativeBridge.getString(1266));
        this.provider = chainedRegistry;
    }

    @Override
    public final <T> Schema<T> createSchema(Class<T> messageType) {
        ProtoFactories.checkMessageType(messageType);
        // The cast requires the adapter to be a ConfigProvider. Any other type throws
        // ClassCastException.
        ConfigProvider config = (ConfigProvider) this.provider.getAdapter(messageType);
        // Enabled configs go straight to ProtoSchemas. TaggedValue classes get the proto3 factory
        // and extensions, and all other classes get proto2.
        if (config.isEnabled()) {
            return (TaggedValue.class.isAssignableFrom(messageType)) ?
                    ProtoSchemas.create(ProtoFactories.proto3Factory(), ExtensionSchemaSource.proto3Extensions(),
                            config.getSettings()) :
                    ProtoSchemas.create(ProtoFactories.proto2Factory(), ExtensionSchemaSource.proto2Extensions(),
                            config.getSettings());
        }
        // TaggedValue classes use the fallback platform impl and the default impl. Version 1 adds
        // proto3 extensions, and any other version passes null for them.
        if (TaggedValue.class.isAssignableFrom(messageType)) {
            boolean isVersionOne = config.getVersion() == 1;
            PlatformService fallbackImpl = PlatformServiceLocator.getFallbackImpl();
            FieldSchema proto3 = FieldSchema.proto3();
            ProtoFactory proto3Factory = ProtoFactories.proto3Factory();
            if (isVersionOne) {
                return MessageSchemaFactory.create(messageType, config, fallbackImpl, proto3, proto3Factory,
                        ExtensionSchemaSource.proto3Extensions(), ImplLocator.getDefaultImpl());
            }
            return MessageSchemaFactory.create(messageType, config, fallbackImpl, proto3, proto3Factory, null,
                    ImplLocator.getDefaultImpl());
        }
        // Other classes use the reflected platform impl and the reflective impl. Version 1 uses
        // the proto2 factory and extensions, and any other version uses the reflective factory
        // with no extensions.
        boolean isVersionOne = config.getVersion() == 1;
        PlatformService reflectedImpl = PlatformServiceLocator.getReflectedImpl();
        FieldSchema proto2 = FieldSchema.proto2();
        if (isVersionOne) {
            return MessageSchemaFactory.create(messageType, config, reflectedImpl, proto2,
                    ProtoFactories.proto2Factory(), ExtensionSchemaSource.proto2Extensions(),
                    ImplLocator.getReflectiveImpl());
        }
        return MessageSchemaFactory.create(messageType, config, reflectedImpl, proto2,
                ProtoFactories.reflectiveFactory(), null, ImplLocator.getReflectiveImpl());
    }

    private static final TypeAdapterRegistry
            FALLBACK_PROVIDER = new FallbackRegistry();
}
