package app.core2;

/** Knows the generated GeneratedMessage4 classes and reads their message info from their dynamic method. */
public final class GeneratedClassRegistry implements ClassRegistry {
    private static final GeneratedClassRegistry INSTANCE = new GeneratedClassRegistry();

    private GeneratedClassRegistry() {
    }

    public static GeneratedClassRegistry getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isRegistered(Class<?> clazz) {
        // Any subclass counts, not only GeneratedMessage4 itself.
        return GeneratedMessage4.class.isAssignableFrom(clazz);
    }

    @Override
    public ScanResult getRegistry(Class<?> clazz) {
        if (!GeneratedMessage4.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException("Unsupported message type: " + clazz.getName());
        }
        GeneratedMessage4<?, ?> instance = GeneratedMessage4.getDefaultInstance(clazz.asSubclass(GeneratedMessage4.class));
        // Code 3 asks the class for its message info.
        final Object info = instance.dynamicMethod(3, null, null);
        return new ScanResult() {
            @Override
            public int getCount() {
                // Falls back to 2 when the class gives no MessageInfo.
                return info instanceof MessageInfo ? ((MessageInfo) info).getSyntax() : 2;
            }

            @Override
            public ScanPayload getResult() {
                // No payload is ever produced here.
                return null;
            }

            @Override
            public boolean isValid() {
                // False whenever the info is not a MessageInfo.
                return info instanceof MessageInfo && ((MessageInfo) info).isMessageSetWireFormat();
            }
        };
    }
}
