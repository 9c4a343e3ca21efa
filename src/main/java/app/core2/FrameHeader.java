package app.core2;

/** Generated message FrameHeader, a nested part of WrapperMessage; its fields are laid out by its message info. */
public final class FrameHeader extends GeneratedMessage4<FrameHeader, FrameHeader.Builder> implements MessageLiteOrBuilder {
    private static final FrameHeader DEFAULT_INSTANCE;
    private int zzc;

    static {
        FrameHeader instance = new FrameHeader();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage4.registerDefaultInstance(FrameHeader.class, instance);
    }

    private FrameHeader() {
    }

    public static FrameHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new FrameHeader();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage4.DefaultParser<FrameHeader>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of FrameHeader. */
    public static final class Builder extends GeneratedMessage4.Builder<FrameHeader, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
