package app.core2;

/** Generated message KeyInfo, a nested part of ConfigProto4; its fields are laid out by its message info. */
public final class KeyInfo extends GeneratedMessage<KeyInfo, KeyInfo.Builder> implements MessageLite {
    private static final KeyInfo DEFAULT_INSTANCE;
    private int zzc;

    static {
        KeyInfo instance = new KeyInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(KeyInfo.class, instance);
    }

    private KeyInfo() {
    }

    public static KeyInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new KeyInfo();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<KeyInfo>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of KeyInfo. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<KeyInfo, Builder> implements MessageLite {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
