package app.core2;

/** Generated message SettingsLimits, a nested part of SettingsMessage8; its fields are laid out by its message info. */
public final class SettingsLimits extends GeneratedMessage4<SettingsLimits, SettingsLimits.Builder> implements MessageLiteOrBuilder {
    private static final SettingsLimits DEFAULT_INSTANCE;
    private int zzc;

    static {
        SettingsLimits instance = new SettingsLimits();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage4.registerDefaultInstance(SettingsLimits.class, instance);
    }

    private SettingsLimits() {
    }

    public static SettingsLimits getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new SettingsLimits();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage4.DefaultParser<SettingsLimits>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of SettingsLimits. */
    public static final class Builder extends GeneratedMessage4.Builder<SettingsLimits, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
