package app.core2;

/** Generated message MethodTable, a nested part of ConfigMessage4; its fields are laid out by its message info. */
public final class MethodTable extends GeneratedMessage<MethodTable, MethodTable.Builder> implements MessageLite {
    private static final MethodTable DEFAULT_INSTANCE;
    private int zzc;

    static {
        MethodTable instance = new MethodTable();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(MethodTable.class, instance);
    }

    private MethodTable() {
    }

    public static MethodTable getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new MethodTable();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<MethodTable>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of MethodTable. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<MethodTable, Builder> implements MessageLite {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
