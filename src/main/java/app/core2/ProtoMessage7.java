/*
 * Defines a message type with five int fields, a boolean and a float, whose behaviour is reached
 * through dynamicMethod rather than per-field accessors. A single default instance is created and
 * registered when the class loads, builders start from it, and the parser is created on first
 * request and reused afterwards. dynamicMethod maps its operation number through
 * MethodSwitch.caseMap and returns a new instance, a builder, schema info, the default instance,
 * the parser or a constant flag.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProtoMessage7 extends
        GeneratedMessage<ProtoMessage7, ProtoMessage7.Builder>
        implements MessageLite {
    /**
     * Volatile so the double-checked creation in dynamicMethod hands other threads a fully built
     * parser.
     */
    private static volatile ProtoParser<ProtoMessage7> PARSER;
    private static final ProtoMessage7 DEFAULT_INSTANCE = new ProtoMessage7();

    private int intFieldOne;

    private int intFieldTwo;

    private int intFieldThree;

    private int intFieldFour;

    private int intFieldFive;

    private boolean booleanField;

    private float floatField;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoMessage7.class, DEFAULT_INSTANCE);
    }

    private ProtoMessage7() {
    }

    public static ProtoMessage7 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method,
                                             Object arg0, Object arg1) {
        // method is 1-based, and the mapped case rather than the raw number picks the branch;
        // unmapped cases throw UnsupportedOperationException.
        switch (MethodSwitch.caseMap[method - 1]) {
            case 1:
                return new ProtoMessage7();
            case 2:
                return new Builder(null);
            case 3:
                Object objects_0[] = {
                        NativeBridge.getString(32055),
                        NativeBridge.getString(32056),
                        DefaultInstance1.instance,
                        NativeBridge.getString(32057),
                        DefaultInstance0.instance,
                        NativeBridge.getString(32058),
                        DefaultInstance2.instance,
                        NativeBridge.getString(32059),
                        DefaultInstance3.instance,
                        NativeBridge.getString(32060),
                        NativeBridge.getString(32061)
                };
                // The schema info pairs the default instance with an empty string and the object
                // array built above.
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects_0);
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                ProtoParser<ProtoMessage7> parser = PARSER;
                // Re-reading PARSER inside the lock keeps two threads that both saw null from each
                // creating a parser.
                if (parser == null) {
                    synchronized (ProtoMessage7.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends
            GeneratedMessage.GeneratedBuilder<ProtoMessage7, Builder> implements MessageLite {
        public Builder(MethodSwitch methodSwitch) {
            super(ProtoMessage7.getDefaultInstance());
        }
    }
}
