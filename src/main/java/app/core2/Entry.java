package app.core2;

/** Generated message Entry, a nested part of ParcelPayloadCreator; its fields are laid out by its message info. */
public final class Entry extends GeneratedMessage<Entry, Entry.Builder> implements MessageLite {
    private static final Entry DEFAULT_INSTANCE;
    private int zzc;

    static {
        Entry instance = new Entry();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(Entry.class, instance);
    }

    private Entry() {
    }

    public static Entry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new Entry();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<Entry>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of Entry. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<Entry, Builder> implements MessageLite {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
