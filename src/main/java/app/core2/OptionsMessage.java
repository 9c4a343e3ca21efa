package app.core2;

import app.core.NativeBridge;

public final class OptionsMessage extends GeneratedMessage<OptionsMessage, OptionsMessage.OptionsBuilder> implements MessageLite {

    private static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();

    private static volatile ProtoParser<OptionsMessage> PARSER;

    public final static class OptionsBuilder extends GeneratedMessage.GeneratedBuilder<OptionsMessage, OptionsBuilder> implements MessageLite {

        public OptionsBuilder(MethodType methodType) {
            super(OptionsMessage.getDefaultInstance());
        }
    }

    private int bitField0;

    private int value;

    private OptionsMessage() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (MethodType.ordinals[i-1]) {
            case 1:
                return new OptionsMessage();
            case 2:
                return new OptionsBuilder((MethodType) null);
            case 3:
                Object[] objArr = {NativeBridge.___78(2020), NativeBridge.___78(2021), ValueVerifier.INSTANCE};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (OptionsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final static OptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        registerDefaultInstance(OptionsMessage.class, DEFAULT_INSTANCE);
    }

    /** The kinds of option a message of this type carries, by wire number. */
    public enum OptionType implements EnumLite {
        UNKNOWN(0);

        private final int value;

        OptionType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }
}
