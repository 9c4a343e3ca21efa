/*
 * Follows the generated-message pattern: one dispatch method returns different objects according
 * to an integer operation number. The class builds a single default instance and registers it with
 * GeneratedMessage; Builder starts from that instance. The parser is created lazily on first
 * request and shared after that.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProtoMessage6 extends GeneratedMessage<ProtoMessage6, ProtoMessage6.Builder> implements MessageLite {






    private int bitField;
    private int value;
    private ItemMessage2 details;

    private ProtoMessage6() {
    }

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<ProtoMessage6, Builder>
            implements MessageLite {
        /**
         * Every builder starts from the shared default instance, not from a new message.
         */
        private Builder() {
            super(ProtoMessage6.getDefaultInstance());
        }

    }


    @Override
    public final Object dispatch(int MethodToInvoke,
                                    Object arg0, Object arg1) {
        // Cases 1 and 2 return a new message and a new builder. Case 3 returns schema data, 4 the
        // default instance and 5 the shared parser. Case 6 returns the byte 1 and case 7 returns
        // null; any other number throws.
        switch (MethodToInvoke) {
            case 1:
                return new ProtoMessage6();
            case 2:
                return new ProtoMessage6.Builder();
            case 3:
                // The schema array mixes NativeBridge strings with EnumVerifier.INSTANCE, and is
                // passed to MessageInfo together with the default instance and an empty string.
                Object[] objects = {NativeBridge.___78(15770),
                            NativeBridge.___78(15771), EnumVerifier.INSTANCE, NativeBridge.___78(15772),
                    };
                return new MessageInfo(DEFAULT_DOES_NOT_MATTER,
                        "", objects);
            case 4:
                return DEFAULT_DOES_NOT_MATTER;
            case 5:
                // Double-checked locking: PARSER is read once without the lock and checked again
                // under the class lock, so only one parser is ever stored. volatile makes the
                // stored parser visible to other threads.
                ProtoParser<ProtoMessage6> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage6.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultParser<>(DEFAULT_DOES_NOT_MATTER);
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

    private static final ProtoMessage6 DEFAULT_DOES_NOT_MATTER;
    private static volatile ProtoParser<ProtoMessage6> PARSER;

    public static ProtoMessage6 getDefaultInstance() {
        return DEFAULT_DOES_NOT_MATTER;
    }

    static {
        // The default instance is built and registered when the class loads, before dispatch or
        // getDefaultInstance can run.
        DEFAULT_DOES_NOT_MATTER = new ProtoMessage6();
        GeneratedMessage.registerDefault(ProtoMessage6.class, DEFAULT_DOES_NOT_MATTER);
    }
}
