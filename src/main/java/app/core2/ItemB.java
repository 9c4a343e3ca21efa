package app.core2;

/** Generated message ItemB, a nested part of SessionConfig3; its fields are laid out by its message info. */
public final class ItemB extends GeneratedMessage2<ItemB, ItemB.Builder> implements ConfigOrBuilder {
    private static final ItemB DEFAULT_INSTANCE;
    private int zzc;

    static {
        ItemB instance = new ItemB();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefaultInstance(ItemB.class, instance);
    }

    private ItemB() {
    }

    public static ItemB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ItemB();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage2.DefaultInstanceProviderLite<ItemB>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of ItemB. */
    public static final class Builder extends GeneratedMessage2.GeneratedBuilderLite<ItemB, Builder> implements ConfigOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
