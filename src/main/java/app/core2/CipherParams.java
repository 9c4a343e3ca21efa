package app.core2;

/** Generated message CipherParams, a nested part of ProtoMessage4; its fields are laid out by its message info. */
public final class CipherParams extends GeneratedMessage3<CipherParams, CipherParams.Builder> implements MessageLiteMarker {
    private static final CipherParams DEFAULT_INSTANCE;
    private int zzc;

    static {
        CipherParams instance = new CipherParams();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage3.registerDefaultInstance(CipherParams.class, instance);
    }

    private CipherParams() {
    }

    public static CipherParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new CipherParams();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage3.DefaultInstanceProvider<CipherParams>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of CipherParams. */
    public static final class Builder extends GeneratedMessage3.GeneratedBuilder<CipherParams, Builder> implements MessageLiteMarker {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
