package app.core2;

/** Generated message SettingsMessage2, a nested part of RenderConfig; its fields are laid out by its message info. */
public final class SettingsMessage2 extends GeneratedMessage<SettingsMessage2, SettingsMessage2.Builder> implements MessageLite {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int zzc;

    static {
        SettingsMessage2 instance = new SettingsMessage2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(SettingsMessage2.class, instance);
    }

    private SettingsMessage2() {
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new SettingsMessage2();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<SettingsMessage2>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of SettingsMessage2. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<SettingsMessage2, Builder> implements MessageLite {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
