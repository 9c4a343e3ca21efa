package app.core2;

/** Generated message ProfileEntry, a nested part of MessageProtoTwo; its fields are laid out by its message info. */
public final class ProfileEntry extends GeneratedMessage4<ProfileEntry, ProfileEntry.Builder> implements MessageLiteOrBuilder {
    private static final ProfileEntry DEFAULT_INSTANCE;
    private int zzc;

    static {
        ProfileEntry instance = new ProfileEntry();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage4.registerDefaultInstance(ProfileEntry.class, instance);
    }

    private ProfileEntry() {
    }

    public static ProfileEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ProfileEntry();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage4.DefaultParser<ProfileEntry>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of ProfileEntry. */
    public static final class Builder extends GeneratedMessage4.Builder<ProfileEntry, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
