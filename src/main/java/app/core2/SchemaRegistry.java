/*
 * Builds and caches message schemas. The constructor combines GeneratedClassRegistry with a
 * factory found by reflection, and falls back to an empty registry when that lookup fails.
 * createSchema asks the combined registry for a TypeHandler and picks a schema kind and its
 * helpers from the handler's flags and from whether the class extends GeneratedLiteMessage.
 * getInstance lazily creates one shared registry, and schemaFor caches each class's schema in a
 * ConcurrentHashMap.
 */
package app.core2;

import app.core.NativeBridge;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates schemas for message classes.
 */
@SuppressWarnings("unchecked")
public final class SchemaRegistry implements Tag2 {

    private static final ClassRegistry FALLBACK_FACTORY = new EmptyClassRegistry();

    private final ClassRegistry messageInfoFactory;

    public SchemaRegistry() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        final ClassRegistry[] factories = new ClassRegistry[2];
        factories[0] = GeneratedClassRegistry.getInstance();
        factories[1] = getDescriptorMessageInfoFactory();

        final CompositeTypeSource factory = new CompositeTypeSource(factories);
        Preconditions.checkNotNull(factory, NativeBridge.getString(24493));

        this.messageInfoFactory = factory;
    }

    @Override
    public final <T> MessageSchema2<T> createSchema(final Class<T> messageType) {

        SchemaUtil.checkMessageClass(messageType);

        final TypeHandler messageInfo = messageInfoFactory.getRegistry(messageType);

        // A valid handler gets a MessageSetSchema built on the handler's result message; lite
        // classes use the lite field schema and default provider, others the proto2 field schema
        // and the ServiceLocator implementation.
        if (messageInfo.isValid()) {

            if (GeneratedLiteMessage.class.isAssignableFrom(messageType)) {
                return MessageSetSchema.newSchema(
                        SchemaUtil.liteFieldSchema(),
                        ServiceLocator.getDefaultProvider(),
                        messageInfo.getResult()
                );
            }

            return MessageSetSchema.newSchema(
                    SchemaUtil.proto2FieldSchema(),
                    ServiceLocator.getImplementation(),
                    messageInfo.getResult()
            );
        }

        // Lite classes get the fallback platform loader and the safe memory accessor; the two
        // branches differ only in passing the default provider when getCount() is 1 and null
        // otherwise.
        if (GeneratedLiteMessage.class.isAssignableFrom(messageType)) {

            final boolean proto2 = messageInfo.getCount() == 1;

            return proto2
                    ? FieldMessageSchema.newSchema(messageType, messageInfo, PlatformLoader.getFallback(), MemoryAccessor.getSafeAccessor(), SchemaUtil.liteFieldSchema(), ServiceLocator.getDefaultProvider(), ImplementationProvider.getFallback())
                    : FieldMessageSchema.newSchema(messageType, messageInfo, PlatformLoader.getFallback(), MemoryAccessor.getSafeAccessor(), SchemaUtil.liteFieldSchema(), null, ImplementationProvider.getFallback());
        }

        // Non-lite classes use the primary loader and the unsafe accessor; a count of 1 selects
        // the proto2 field schema with the ServiceLocator implementation, anything else the proto3
        // field schema with null.
        final boolean proto2 = messageInfo.getCount() == 1;

        return proto2
                ? FieldMessageSchema.newSchema(messageType, messageInfo, PlatformLoader.getPrimary(), MemoryAccessor.getUnsafeAccessor(), SchemaUtil.proto2FieldSchema(), ServiceLocator.getImplementation(), ImplementationProvider.getPrimary())
                : FieldMessageSchema.newSchema(messageType, messageInfo, PlatformLoader.getPrimary(), MemoryAccessor.getUnsafeAccessor(), SchemaUtil.proto3FieldSchema(), null, ImplementationProvider.getPrimary());
    }

    private static ClassRegistry getDescriptorMessageInfoFactory() {

        try {

            // Loads the class named by a NativeBridge string and invokes its static no-argument
            // method; any exception, including a missing class, yields FALLBACK_FACTORY.
            return (ClassRegistry) Class.forName(NativeBridge.getString(24491))
                    .getDeclaredMethod(NativeBridge.getString(24492))
                    .invoke(null);

        } catch (final Exception e) {
            return FALLBACK_FACTORY;
        }
    }

    private static volatile SchemaRegistry instance;
    private final java.util.concurrent.ConcurrentMap<Class<?>, MessageSchema2<?>> schemaCache = new java.util.concurrent.ConcurrentHashMap<>();

    /** The shared registry; creating it cannot fail, as unknown factories fall back to an empty one. */
    public static SchemaRegistry getInstance() {
        // Double-checked locking on the volatile instance field; the checked reflective exceptions
        // the constructor declares are rethrown as IllegalStateException.
        SchemaRegistry result = instance;
        if (result == null) {
            synchronized (SchemaRegistry.class) {
                result = instance;
                if (result == null) {
                    try {
                        result = new SchemaRegistry();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    instance = result;
                }
            }
        }
        return result;
    }

    /** The schema of a message class, created once and cached. */
    public <T> MessageSchema2<T> schemaFor(Class<T> messageType) {
        Preconditions.checkNotNull(messageType, "messageType");
        MessageSchema2<?> schema = schemaCache.get(messageType);
        // Two threads may both create a schema for the same class; putIfAbsent keeps the first one
        // stored and both callers return it, so each class maps to a single schema.
        if (schema == null) {
            schema = createSchema(messageType);
            MessageSchema2<?> previous = schemaCache.putIfAbsent(messageType, schema);
            if (previous != null) {
                schema = previous;
            }
        }
        return (MessageSchema2<T>) schema;
    }

    public <T> MessageSchema2<T> schemaFor(T message) {
        // The runtime class is used, so a subclass instance gets the subclass schema; a null
        // message throws NullPointerException.
        return schemaFor((Class<T>) message.getClass());
    }
}
