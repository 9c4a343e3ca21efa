package app.core2;

/** Generated message ListMessage, a nested part of SessionConfig3; its fields are laid out by its message info. */
public final class ListMessage extends GeneratedMessage2<ListMessage, ListMessage.Builder> implements ConfigOrBuilder {
    private static final ListMessage DEFAULT_INSTANCE;
    private int zzc;

    static {
        ListMessage instance = new ListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefaultInstance(ListMessage.class, instance);
    }

    private ListMessage() {
    }

    public static ListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ListMessage();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage2.DefaultInstanceProviderLite<ListMessage>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of ListMessage. */
    public static final class Builder extends GeneratedMessage2.GeneratedBuilderLite<ListMessage, Builder> implements ConfigOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
