package app.core2;

/** Generated message SourceOptions, a nested part of ProtoMessage10; its fields are laid out by its message info. */
public final class SourceOptions extends GeneratedMessage<SourceOptions, SourceOptions.Builder> implements MessageLite {
    private static final SourceOptions DEFAULT_INSTANCE;
    private int zzc;

    static {
        SourceOptions instance = new SourceOptions();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(SourceOptions.class, instance);
    }

    private SourceOptions() {
    }

    public static SourceOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new SourceOptions();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<SourceOptions>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of SourceOptions. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<SourceOptions, Builder> implements MessageLite {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
