package app.core2;

import app.core.NativeBridge;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry2 {

    private static final SchemaRegistry2 INSTANCE = new SchemaRegistry2();

    private final ProviderSource messageInfoFactory;

    private final ConcurrentMap<Class<?>, MessageSchema3<?>> schemaCache = new ConcurrentHashMap<>();

    private SchemaRegistry2() {
        try {
            this.messageInfoFactory = new ProviderRegistry2();
        } catch (Throwable t) {
            // Rethrows the original throwable as is, so the constructor needs no throws clause for
            // checked ones.
            throw sneakyThrow(t);
        }
    }

    public static SchemaRegistry2 getInstance() {
            return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public final <T> MessageSchema3<T> getSchema(Class<T> messageType) {
        String string = NativeBridge.getString(6430);
        Preconditions.checkNotNull(messageType, string);
        MessageSchema3<T> schema = (MessageSchema3<T>) this.schemaCache.get(messageType);
        if (schema != null) {
            return schema;
        } else {
            MessageSchema3<T> newSchema = ((ProviderRegistry2) this.messageInfoFactory).createProvider(messageType);
            Preconditions.checkNotNull(messageType, string);
            String string1 = NativeBridge.getString(6431);
            Preconditions.checkNotNull(newSchema, string1);
            // Two threads may build a schema for the same class; putIfAbsent keeps the first, and
            // both callers then share it.
            MessageSchema3<?> last = this.schemaCache.putIfAbsent(messageType, newSchema);
            if (last != null) {
                return (MessageSchema3<T>) last;
            }
            return newSchema;
        }
    }

    @SuppressWarnings("unchecked")
    public final <T> MessageSchema3<T> getSchemaForMessage(T message) {
        // Keyed by the runtime class, so a subclass gets its own schema; a null message throws
        // NullPointerException here.
        return getSchema((Class<T>) message.getClass());
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so checked throwables pass through undeclared; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
