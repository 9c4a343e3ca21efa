package app.core2;

/** Generated message KeyProto, a nested part of ConfigProto; its fields are laid out by its message info. */
public final class KeyProto extends GeneratedMessage2<KeyProto, KeyProto.Builder> implements ConfigOrBuilder {
    private static final KeyProto DEFAULT_INSTANCE;
    private int zzc;

    static {
        KeyProto instance = new KeyProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefaultInstance(KeyProto.class, instance);
    }

    private KeyProto() {
    }

    public static KeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new KeyProto();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage2.DefaultInstanceProviderLite<KeyProto>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of KeyProto. */
    public static final class Builder extends GeneratedMessage2.GeneratedBuilderLite<KeyProto, Builder> implements ConfigOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
