package app.core2;

/** Generated message StepMessage, a nested part of ItemListMessage; its fields are laid out by its message info. */
public final class StepMessage extends StoredMessage<StepMessage, StepMessage.Builder> implements StoredMessageOrBuilder {
    private static final StepMessage DEFAULT_INSTANCE;
    private int zzc;

    static {
        StepMessage instance = new StepMessage();
        DEFAULT_INSTANCE = instance;
        StoredMessage.registerDefaultInstance(StepMessage.class, instance);
    }

    private StepMessage() {
    }

    public static StepMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new StepMessage();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new StoredMessage.DefaultInstanceProviderLite<StepMessage>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of StepMessage. */
    public static final class Builder extends StoredMessage.GeneratedBuilderLite<StepMessage, Builder> implements StoredMessageOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
