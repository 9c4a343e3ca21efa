package app.core2;

/** Generated message SessionHeader, a nested part of SessionConfig2; its fields are laid out by its message info. */
public final class SessionHeader extends GeneratedMessage4<SessionHeader, SessionHeader.Builder> implements MessageLiteOrBuilder {
    private static final SessionHeader DEFAULT_INSTANCE;
    private int zzc;

    static {
        SessionHeader instance = new SessionHeader();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage4.registerDefaultInstance(SessionHeader.class, instance);
    }

    private SessionHeader() {
    }

    public static SessionHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new SessionHeader();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage4.DefaultParser<SessionHeader>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of SessionHeader. */
    public static final class Builder extends GeneratedMessage4.Builder<SessionHeader, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
