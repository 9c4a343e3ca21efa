package app.core2;

/** Generated message ItemA, a nested part of SessionConfig3; its fields are laid out by its message info. */
public final class ItemA extends GeneratedMessage2<ItemA, ItemA.Builder> implements ConfigOrBuilder {
    private static final ItemA DEFAULT_INSTANCE;
    private int zzc;

    static {
        ItemA instance = new ItemA();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefaultInstance(ItemA.class, instance);
    }

    private ItemA() {
    }

    public static ItemA getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ItemA();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage2.DefaultInstanceProviderLite<ItemA>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of ItemA. */
    public static final class Builder extends GeneratedMessage2.GeneratedBuilderLite<ItemA, Builder> implements ConfigOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
