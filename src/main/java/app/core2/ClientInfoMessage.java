/*
 * Message holding a flag, two ints, a long, four strings and a bit field. dynamicMethod maps an
 * operation code through MethodType.DISPATCH_TABLE to one of these: making an instance or builder,
 * describing fields, returning the shared default instance, or lazily building a single parser.
 * The default instance is created during class initialization and then registered by the static
 * block.
 */
package app.core2;

import app.core.NativeBridge;

public final class ClientInfoMessage extends GeneratedMessage<ClientInfoMessage, ClientInfoMessage.ClientInfoMessageBuilder> implements MessageLite {
    private static final ClientInfoMessage DEFAULT_INSTANCE = new ClientInfoMessage();
    private static volatile ProtoParser<ClientInfoMessage> PARSER;
    private int bitField0;
    private boolean boolValue;
    private int intValueA;
    private int intValueB;
    private long longValue;
    private String primaryValue = NativeBridge.___78(6384);
    private String quaternaryValue;
    private String secondaryValue;
    private String tertiaryValue;

    public static final class ClientInfoMessageBuilder extends GeneratedMessage.GeneratedBuilder<ClientInfoMessage, ClientInfoMessageBuilder> implements MessageLite {
        /**
         * The methodType argument is ignored; every builder starts from the shared default
         * instance.
         */
        public ClientInfoMessageBuilder(MethodType methodType) {
            super(ClientInfoMessage.getDefaultInstance());
        }
    }

    public static ClientInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The field initializer for primaryValue runs before this body, so all four string fields
     * start out holding that same value.
     */
    private ClientInfoMessage() {
        String str = this.primaryValue;
        this.secondaryValue = str;
        this.tertiaryValue = str;
        this.quaternaryValue = str;
    }

    @Override
    public final Object dynamicMethod(int method, Object input, Object extra) {
        ProtoParser<ClientInfoMessage> lockedParser;
        // The case comes from DISPATCH_TABLE at method - 1, so a method below 1 or past the
        // table's end throws ArrayIndexOutOfBoundsException; unmatched table values throw
        // UnsupportedOperationException.
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ClientInfoMessage();
            case 2:
                return new ClientInfoMessageBuilder(null);
            case 3:
                // Field descriptors handed to MessageInfo with the default instance, with the two
                // verifier instances interleaved among the looked-up strings.
                Object[] objects = {NativeBridge.___78(6385), NativeBridge.___78(6386), NativeBridge.___78(6387), NativeBridge.___78(6388), IntValueAVerifier.instance, NativeBridge.___78(6389), NativeBridge.___78(6390), NativeBridge.___78(6391), IntValueBVerifier.instance, NativeBridge.___78(6392), NativeBridge.___78(6393)};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The volatile read skips locking once PARSER is set, and the re-read under the
                // class lock ensures racing threads end up sharing one parser.
                ProtoParser<ClientInfoMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientInfoMessage.class) {
                        lockedParser = PARSER;
                        if (lockedParser == null) {
                            lockedParser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = lockedParser;
                        }
                    }
                    parser = lockedParser;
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

    static {
        GeneratedMessage.registerDefaultInstance(ClientInfoMessage.class, DEFAULT_INSTANCE);
    }
}
