package app.core2;

/** Generated message BodyMessage, a nested part of ChannelMessage; its fields are laid out by its message info. */
public final class BodyMessage extends ProtoLiteMessage<BodyMessage, BodyMessage.Builder> implements MessageOrBuilder {
    private static final BodyMessage DEFAULT_INSTANCE;
    private int zzc;

    static {
        BodyMessage instance = new BodyMessage();
        DEFAULT_INSTANCE = instance;
        ProtoLiteMessage.registerDefaultInstance(BodyMessage.class, instance);
    }

    private BodyMessage() {
    }

    public static BodyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new BodyMessage();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new ProtoLiteMessage.DefaultParser<BodyMessage>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of BodyMessage. */
    public static final class Builder extends ProtoLiteMessage.BaseBuilder<BodyMessage, Builder> implements MessageOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
