package app.core2;

/** Generated message DeviceProfile, a nested part of DeviceSettings; its fields are laid out by its message info. */
public final class DeviceProfile extends GeneratedMessage4<DeviceProfile, DeviceProfile.Builder> implements MessageLiteOrBuilder {
    private static final DeviceProfile DEFAULT_INSTANCE;
    private int zzc;

    static {
        DeviceProfile instance = new DeviceProfile();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage4.registerDefaultInstance(DeviceProfile.class, instance);
    }

    private DeviceProfile() {
    }

    public static DeviceProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new DeviceProfile();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage4.DefaultParser<DeviceProfile>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of DeviceProfile. */
    public static final class Builder extends GeneratedMessage4.Builder<DeviceProfile, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
