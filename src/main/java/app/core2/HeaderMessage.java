package app.core2;

/** Generated message HeaderMessage, a nested part of ChannelMessage; its fields are laid out by its message info. */
public final class HeaderMessage extends ProtoLiteMessage<HeaderMessage, HeaderMessage.Builder> implements MessageOrBuilder {
    private static final HeaderMessage DEFAULT_INSTANCE;
    private int zzc;

    static {
        HeaderMessage instance = new HeaderMessage();
        DEFAULT_INSTANCE = instance;
        ProtoLiteMessage.registerDefaultInstance(HeaderMessage.class, instance);
    }

    private HeaderMessage() {
    }

    public static HeaderMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new HeaderMessage();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new ProtoLiteMessage.DefaultParser<HeaderMessage>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of HeaderMessage. */
    public static final class Builder extends ProtoLiteMessage.BaseBuilder<HeaderMessage, Builder> implements MessageOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
