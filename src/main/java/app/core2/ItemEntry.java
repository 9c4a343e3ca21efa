package app.core2;

/** Generated message ItemEntry, a nested part of ItemMessage; its fields are laid out by its message info. */
public final class ItemEntry extends GeneratedMessage2<ItemEntry, ItemEntry.Builder> implements ConfigOrBuilder {
    private static final ItemEntry DEFAULT_INSTANCE;
    private int zzc;

    static {
        ItemEntry instance = new ItemEntry();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefaultInstance(ItemEntry.class, instance);
    }

    private ItemEntry() {
    }

    public static ItemEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ItemEntry();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage2.DefaultInstanceProviderLite<ItemEntry>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of ItemEntry. */
    public static final class Builder extends GeneratedMessage2.GeneratedBuilderLite<ItemEntry, Builder> implements ConfigOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
