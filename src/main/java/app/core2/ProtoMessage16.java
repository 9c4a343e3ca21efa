package app.core2;

/** Generated message ProtoMessage16, a nested part of RenderConfig; its fields are laid out by its message info. */
public final class ProtoMessage16 extends GeneratedMessage<ProtoMessage16, ProtoMessage16.Builder> implements MessageLite {
    private static final ProtoMessage16 DEFAULT_INSTANCE;
    private int zzc;

    static {
        ProtoMessage16 instance = new ProtoMessage16();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ProtoMessage16.class, instance);
    }

    private ProtoMessage16() {
    }

    public static ProtoMessage16 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ProtoMessage16();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<ProtoMessage16>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of ProtoMessage16. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<ProtoMessage16, Builder> implements MessageLite {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
