package app.core2;

/** Generated message RecognizerResult, a nested part of RecognitionSettings; its fields are laid out by its message info. */
public final class RecognizerResult extends GeneratedMessage<RecognizerResult, RecognizerResult.Builder> implements MessageLite {
    private static final RecognizerResult DEFAULT_INSTANCE;
    private int zzc;

    static {
        RecognizerResult instance = new RecognizerResult();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(RecognizerResult.class, instance);
    }

    private RecognizerResult() {
    }

    public static RecognizerResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new RecognizerResult();
            case 2:
                return new Builder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return new GeneratedMessage.DefaultParser<RecognizerResult>(DEFAULT_INSTANCE);
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builder of RecognizerResult. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<RecognizerResult, Builder> implements MessageLite {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
