package app.core2;

/** Generated message ProtoMessage14, a nested part of RenderConfig; its fields are laid out by its message info. */
public final class ProtoMessage14 extends GeneratedMessage<ProtoMessage14, ProtoMessage14.Builder> implements MessageLite {
    private static final ProtoMessage14 DEFAULT_INSTANCE;
    private int zzc;

    static {
        ProtoMessage14 instance = new ProtoMessage14();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ProtoMessage14.class, instance);
    }

    private ProtoMessage14() {
    }

    public static ProtoMessage14 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ProtoMessage14();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<ProtoMessage14>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of ProtoMessage14. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<ProtoMessage14, Builder> implements MessageLite {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
