/*
 * Builds a schema for a message class from the metadata a resolver returns for it. The constructor
 * assembles the resolver once: a GeneratedResolver followed by an optional reflectively loaded
 * resolver, both passed to a CompositeResolver. createProvider chooses between ActiveSchema and
 * StandardSchema, and between generated and default helpers. It bases that choice on the
 * metadata's active flag and size and on whether the class extends GeneratedMessage.
 */
package app.core2;

import app.core.NativeBridge;

import java.lang.reflect.InvocationTargetException;

public final class ProviderRegistry2 implements ProviderSource {
    /**
     * Takes the second slot of the composite when the reflective lookup throws.
     */
    private static final ClassResolver FALLBACK = new NoOpRegistry();
    private final ClassResolver registry;

    public final <T> MessageSchema3<T> createProvider(Class<T> cls) {
        SchemaHelpers.checkClass(cls);
        DeviceInfoSource deviceInfoSource = this.registry.resolve(cls);
        if (deviceInfoSource.isActive()) {
            if (GeneratedMessage.class.isAssignableFrom(cls)) {
                return ActiveSchema.create(SchemaHelpers.generatedHandler(), ProviderHolder2.getDefault(), deviceInfoSource.getInfo());
            }
            return ActiveSchema.create(SchemaHelpers.defaultHandler(), ProviderHolder2.getLoaded(), deviceInfoSource.getInfo());
        } else if (GeneratedMessage.class.isAssignableFrom(cls)) {
            // For generated classes, a size of exactly 1 passes the default provider; any other
            // size passes null.
            boolean z = false;
            if (deviceInfoSource.getSize() == 1) {
                z = true;
            }
            return StandardSchema.create(cls, deviceInfoSource, ProviderHolder.getFallback(), ListAccess.forGenerated(), SchemaHelpers.generatedHandler(), z ? ProviderHolder2.getDefault() : null, MapAccess.forGenerated());
        } else {
            // For other classes, size 1 selects the default handler with the loaded provider; any
            // other size gets the simple handler and no provider.
            boolean z2 = false;
            if (deviceInfoSource.getSize() == 1) {
                z2 = true;
            }
            return StandardSchema.create(cls, deviceInfoSource, ProviderHolder.getPrimary(), ListAccess.forDefault(), z2 ? SchemaHelpers.defaultHandler() : SchemaHelpers.simpleHandler(), z2 ? ProviderHolder2.getLoaded() : null, MapAccess.forDefault());
        }
    }

    public ProviderRegistry2() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassResolver[] classResolverArr = new ClassResolver[2];
        classResolverArr[0] = GeneratedResolver.getInstance();
        ClassResolver classResolver = FALLBACK;
        // Optional resolver looked up by reflection; the fallback stays when it is unavailable.
        try {
            classResolver = (ClassResolver) Class.forName(NativeBridge.getString(21740)).getDeclaredMethod(NativeBridge.getString(21741)).invoke(null);
        } catch (Exception unused) {
        }
        classResolverArr[1] = classResolver;
        CompositeResolver composite = new CompositeResolver(classResolverArr);
        Preconditions.checkNotNull(composite, NativeBridge.getString(21742));
        this.registry = composite;
    }
}
