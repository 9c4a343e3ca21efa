package app.core2;

/** Generated message MetaMessage, a nested part of SettingsMessage7; its fields are laid out by its message info. */
public final class MetaMessage extends GeneratedMessage4<MetaMessage, MetaMessage.Builder> implements MessageLiteOrBuilder {
    private static final MetaMessage DEFAULT_INSTANCE;
    private int zzc;

    static {
        MetaMessage instance = new MetaMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage4.registerDefaultInstance(MetaMessage.class, instance);
    }

    private MetaMessage() {
    }

    public static MetaMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new MetaMessage();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage4.DefaultParser<MetaMessage>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of MetaMessage. */
    public static final class Builder extends GeneratedMessage4.Builder<MetaMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
