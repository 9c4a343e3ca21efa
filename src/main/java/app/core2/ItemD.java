package app.core2;

/** Generated message ItemD, a nested part of SessionConfig3; its fields are laid out by its message info. */
public final class ItemD extends GeneratedMessage2<ItemD, ItemD.Builder> implements ConfigOrBuilder {
    private static final ItemD DEFAULT_INSTANCE;
    private int zzc;

    static {
        ItemD instance = new ItemD();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefaultInstance(ItemD.class, instance);
    }

    private ItemD() {
    }

    public static ItemD getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ItemD();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage2.DefaultInstanceProviderLite<ItemD>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of ItemD. */
    public static final class Builder extends GeneratedMessage2.GeneratedBuilderLite<ItemD, Builder> implements ConfigOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
