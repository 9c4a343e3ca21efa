package app.core2;

/** Generated message CameraInfo, a nested part of ConfigMessage; its fields are laid out by its message info. */
public final class CameraInfo extends GeneratedMessage<CameraInfo, CameraInfo.Builder> implements MessageLite {
    private static final CameraInfo DEFAULT_INSTANCE;
    private int zzc;

    static {
        CameraInfo instance = new CameraInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(CameraInfo.class, instance);
    }

    private CameraInfo() {
    }

    public static CameraInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new CameraInfo();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<CameraInfo>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of CameraInfo. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<CameraInfo, Builder> implements MessageLite {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
