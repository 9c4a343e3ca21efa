package app.core2;

/** Generated message PayloadProto, a nested part of VerificationRecord; its fields are laid out by its message info. */
public final class PayloadProto extends GeneratedMessage3<PayloadProto, PayloadProto.Builder> implements MessageLiteMarker {
    private static final PayloadProto DEFAULT_INSTANCE;
    private int zzc;

    static {
        PayloadProto instance = new PayloadProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage3.registerDefaultInstance(PayloadProto.class, instance);
    }

    private PayloadProto() {
    }

    public static PayloadProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new PayloadProto();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage3.DefaultInstanceProvider<PayloadProto>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of PayloadProto. */
    public static final class Builder extends GeneratedMessage3.GeneratedBuilder<PayloadProto, Builder> implements MessageLiteMarker {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
