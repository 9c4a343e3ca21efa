package app.core2;

/** Generated message ItemData, a nested part of RenderConfig; its fields are laid out by its message info. */
public final class ItemData extends GeneratedMessage<ItemData, ItemData.Builder> implements MessageLite {
    private static final ItemData DEFAULT_INSTANCE;
    private int zzc;

    static {
        ItemData instance = new ItemData();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ItemData.class, instance);
    }

    private ItemData() {
    }

    public static ItemData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ItemData();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<ItemData>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of ItemData. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<ItemData, Builder> implements MessageLite {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    /** Generated message of one record of ItemData. */
    public static final class ItemRecord extends GeneratedMessage<ItemRecord, ItemRecord.Builder> implements MessageLite {
        private static final ItemRecord DEFAULT_INSTANCE;

        static {
            ItemRecord instance = new ItemRecord();
            DEFAULT_INSTANCE = instance;
            GeneratedMessage.registerDefaultInstance(ItemRecord.class, instance);
        }

        private ItemRecord() {
        }

        public static ItemRecord getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(int method, Object arg0, Object arg1) {
            switch (MethodType.DISPATCH_TABLE[method - 1]) {
                case 1:
                    return new ItemRecord();
                case 2:
                    return new Builder();
                case 3:
                    return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    return new GeneratedMessage.DefaultParser<ItemRecord>(DEFAULT_INSTANCE);
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /** Builder of ItemRecord. */
        public static final class Builder extends GeneratedMessage.GeneratedBuilder<ItemRecord, Builder> implements MessageLite {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }
}
