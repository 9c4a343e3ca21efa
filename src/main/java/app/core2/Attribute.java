package app.core2;

/** Generated message Attribute, a nested part of RenderConfig; its fields are laid out by its message info. */
public final class Attribute extends GeneratedMessage<Attribute, Attribute.Builder> implements MessageLite {
    private static final Attribute DEFAULT_INSTANCE;
    private int zzc;

    static {
        Attribute instance = new Attribute();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(Attribute.class, instance);
    }

    private Attribute() {
    }

    public static Attribute getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new Attribute();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<Attribute>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of Attribute. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<Attribute, Builder> implements MessageLite {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
