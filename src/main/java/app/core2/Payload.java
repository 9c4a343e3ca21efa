package app.core2;

/** Generated message Payload, a nested part of DataMessage; its fields are laid out by its message info. */
public final class Payload extends GeneratedMessage4<Payload, Payload.Builder> implements MessageLiteOrBuilder {
    private static final Payload DEFAULT_INSTANCE;
    private int zzc;

    static {
        Payload instance = new Payload();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage4.registerDefaultInstance(Payload.class, instance);
    }

    private Payload() {
    }

    public static Payload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new Payload();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage4.DefaultParser<Payload>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of Payload. */
    public static final class Builder extends GeneratedMessage4.Builder<Payload, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
