/*
 * Declares a message type with three sub-message fields and a bit field. It has one default
 * instance shared by every caller and a builder that always starts from that default. Every other
 * operation goes through dynamicMethod, which returns a fresh empty instance, a builder, a
 * field-description object, the default, a lazily built parser, or a fixed answer, depending on
 * the selector passed in.
 */
package app.core2;

import app.core.NativeBridge;

public final class ChannelMessage extends GeneratedMessage4<ChannelMessage,
                ChannelMessage.ChannelBuilder> implements MessageLiteOrBuilder {
    private static final ChannelMessage defaultInstance;
    private static volatile Parser<ChannelMessage> parser;
    private int bitField;
    private BodyMessage body;
    private HeaderMessage header;
    private ImageMetadata settings;

    static {
        ChannelMessage defaultInstance2 = new ChannelMessage();
        defaultInstance = defaultInstance2;
        registerDefaultInstance(ChannelMessage.class, defaultInstance2);
    }

    private ChannelMessage() {
    }

    public static ChannelMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static final class ChannelBuilder extends Builder<ChannelMessage, ChannelBuilder> implements
                    MessageLiteOrBuilder {
        public ChannelBuilder(MethodToInvoke2 o) {
            super(ChannelMessage.getDefaultInstance());
        }
    }

    @java.lang.Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // method is 1-based: a value below 1 or past the map's length throws
        // ArrayIndexOutOfBoundsException, and a mapped value outside 1 to 7 ends in
        // UnsupportedOperationException.
        switch (MethodToInvoke2.SWITCH_MAP[method - 1]) {
            case 1:
                return new ChannelMessage();
            case 2:
                return new ChannelBuilder(null);
            case 3:
                return new RawMessageInfo3(defaultInstance, "", new Object[]{NativeBridge.getString(27510), NativeBridge.getString(27511), NativeBridge.getString(27512), NativeBridge.getString(27513)});
            case 4:
                return defaultInstance;
            case 5:
                Parser<ChannelMessage> parser2 = parser;
                if (parser2 == null) {
                    synchronized (ChannelMessage.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultParser<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            case 6:
                return (byte) 1;
            case 7:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
