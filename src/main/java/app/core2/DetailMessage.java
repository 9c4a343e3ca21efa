package app.core2;

/** Generated message DetailMessage, a nested part of Envelope; its fields are laid out by its message info. */
public final class DetailMessage extends GeneratedMessage3<DetailMessage, DetailMessage.Builder> implements MessageLiteMarker {
    private static final DetailMessage DEFAULT_INSTANCE;
    private int zzc;

    static {
        DetailMessage instance = new DetailMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage3.registerDefaultInstance(DetailMessage.class, instance);
    }

    private DetailMessage() {
    }

    public static DetailMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new DetailMessage();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage3.DefaultInstanceProvider<DetailMessage>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of DetailMessage. */
    public static final class Builder extends GeneratedMessage3.GeneratedBuilder<DetailMessage, Builder> implements MessageLiteMarker {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
