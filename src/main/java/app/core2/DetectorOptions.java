package app.core2;

/** Generated message DetectorOptions, a nested part of ProtoDataMessage; its fields are laid out by its message info. */
public final class DetectorOptions extends GeneratedMessage<DetectorOptions, DetectorOptions.Builder> implements MessageLite {
    private static final DetectorOptions DEFAULT_INSTANCE;
    private int zzc;

    static {
        DetectorOptions instance = new DetectorOptions();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(DetectorOptions.class, instance);
    }

    private DetectorOptions() {
    }

    public static DetectorOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new DetectorOptions();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<DetectorOptions>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of DetectorOptions. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<DetectorOptions, Builder> implements MessageLite {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
