package app.core2;

/** Generated message ExtraField, a nested part of ItemMessage2; its fields are laid out by its message info. */
public final class ExtraField extends GeneratedMessage<ExtraField, ExtraField.Builder> implements MessageLite {
    private static final ExtraField DEFAULT_INSTANCE;
    private int zzc;

    static {
        ExtraField instance = new ExtraField();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ExtraField.class, instance);
    }

    private ExtraField() {
    }

    public static ExtraField getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ExtraField();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<ExtraField>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of ExtraField. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<ExtraField, Builder> implements MessageLite {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
