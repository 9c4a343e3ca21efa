package app.core2;

/** Generated message SessionInfoProto, a nested part of ConfigSection; its fields are laid out by its message info. */
public final class SessionInfoProto extends GeneratedMessage3<SessionInfoProto, SessionInfoProto.Builder> implements MessageLiteMarker {
    private static final SessionInfoProto DEFAULT_INSTANCE;
    private int zzc;

    static {
        SessionInfoProto instance = new SessionInfoProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage3.registerDefaultInstance(SessionInfoProto.class, instance);
    }

    private SessionInfoProto() {
    }

    public static SessionInfoProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new SessionInfoProto();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage3.DefaultInstanceProvider<SessionInfoProto>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of SessionInfoProto. */
    public static final class Builder extends GeneratedMessage3.GeneratedBuilder<SessionInfoProto, Builder> implements MessageLiteMarker {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
