package app.core2;

/** Generated message SubConfig, a nested part of ConfigProto2; its fields are laid out by its message info. */
public final class SubConfig extends GeneratedMessage4<SubConfig, SubConfig.Builder> implements MessageLiteOrBuilder {
    private static final SubConfig DEFAULT_INSTANCE;
    private int zzc;

    static {
        SubConfig instance = new SubConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage4.registerDefaultInstance(SubConfig.class, instance);
    }

    private SubConfig() {
    }

    public static SubConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new SubConfig();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage4.DefaultParser<SubConfig>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of SubConfig. */
    public static final class Builder extends GeneratedMessage4.Builder<SubConfig, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
