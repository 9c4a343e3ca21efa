package app.core2;

/** Generated message EnvelopeHeader, a nested part of Envelope; its fields are laid out by its message info. */
public final class EnvelopeHeader extends GeneratedMessage3<EnvelopeHeader, EnvelopeHeader.Builder> implements MessageLiteMarker {
    private static final EnvelopeHeader DEFAULT_INSTANCE;
    private int zzc;

    static {
        EnvelopeHeader instance = new EnvelopeHeader();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage3.registerDefaultInstance(EnvelopeHeader.class, instance);
    }

    private EnvelopeHeader() {
    }

    public static EnvelopeHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new EnvelopeHeader();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage3.DefaultInstanceProvider<EnvelopeHeader>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of EnvelopeHeader. */
    public static final class Builder extends GeneratedMessage3.GeneratedBuilder<EnvelopeHeader, Builder> implements MessageLiteMarker {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
