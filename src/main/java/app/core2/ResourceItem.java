package app.core2;

/** Generated message ResourceItem, a nested part of ResourceList; its fields are laid out by its message info. */
public final class ResourceItem extends GeneratedMessage4<ResourceItem, ResourceItem.Builder> implements MessageLiteOrBuilder {
    private static final ResourceItem DEFAULT_INSTANCE;
    private int zzc;

    static {
        ResourceItem instance = new ResourceItem();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage4.registerDefaultInstance(ResourceItem.class, instance);
    }

    private ResourceItem() {
    }

    public static ResourceItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ResourceItem();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage4.DefaultParser<ResourceItem>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of ResourceItem. */
    public static final class Builder extends GeneratedMessage4.Builder<ResourceItem, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
