package app.core2;

/** Generated message SessionBody, a nested part of SessionConfig2; its fields are laid out by its message info. */
public final class SessionBody extends GeneratedMessage4<SessionBody, SessionBody.Builder> implements MessageLiteOrBuilder {
    private static final SessionBody DEFAULT_INSTANCE;
    private int zzc;

    static {
        SessionBody instance = new SessionBody();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage4.registerDefaultInstance(SessionBody.class, instance);
    }

    private SessionBody() {
    }

    public static SessionBody getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new SessionBody();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage4.DefaultParser<SessionBody>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of SessionBody. */
    public static final class Builder extends GeneratedMessage4.Builder<SessionBody, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
