package app.core2;

/** Generated message ExtraInfoProto, a nested part of ProtoMessage9; its fields are laid out by its message info. */
public final class ExtraInfoProto extends GeneratedMessageLite<ExtraInfoProto, ExtraInfoProto.Builder> implements MessageLiteOrBuilder {
    private static final ExtraInfoProto DEFAULT_INSTANCE;
    private int zzc;

    static {
        ExtraInfoProto instance = new ExtraInfoProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ExtraInfoProto.class, instance);
    }

    private ExtraInfoProto() {
    }

    public static ExtraInfoProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ExtraInfoProto();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessageLite.DefaultInstanceBasedParser<ExtraInfoProto>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of ExtraInfoProto. */
    public static final class Builder extends GeneratedMessageLite.Builder<ExtraInfoProto, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
