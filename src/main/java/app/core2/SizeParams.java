package app.core2;

/** Generated message SizeParams, a nested part of ProtoMessage4; its fields are laid out by its message info. */
public final class SizeParams extends GeneratedMessage3<SizeParams, SizeParams.Builder> implements MessageLiteMarker {
    private static final SizeParams DEFAULT_INSTANCE;
    private int zzc;

    static {
        SizeParams instance = new SizeParams();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage3.registerDefaultInstance(SizeParams.class, instance);
    }

    private SizeParams() {
    }

    public static SizeParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new SizeParams();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage3.DefaultInstanceProvider<SizeParams>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of SizeParams. */
    public static final class Builder extends GeneratedMessage3.GeneratedBuilder<SizeParams, Builder> implements MessageLiteMarker {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
