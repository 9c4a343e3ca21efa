package app.core2;

/** Generated message ParamsInfo, a nested part of ConfigProto4; its fields are laid out by its message info. */
public final class ParamsInfo extends GeneratedMessage<ParamsInfo, ParamsInfo.Builder> implements MessageLite {
    private static final ParamsInfo DEFAULT_INSTANCE;
    private int zzc;

    static {
        ParamsInfo instance = new ParamsInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ParamsInfo.class, instance);
    }

    private ParamsInfo() {
    }

    public static ParamsInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ParamsInfo();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<ParamsInfo>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of ParamsInfo. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<ParamsInfo, Builder> implements MessageLite {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
