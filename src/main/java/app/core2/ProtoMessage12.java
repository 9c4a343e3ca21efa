/*
 * A message class backed by a bit field, a Config sub-message and an int mode. The
 * GeneratedMessage3 base reaches it only through dispatch, called with an operation code. The
 * static block registers the shared default instance for this class. The parser is created lazily
 * from that instance.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProtoMessage12 extends GeneratedMessage3<ProtoMessage12, ProtoMessage12.Builder> implements MessageLiteMarker {
    private static final ProtoMessage12 DEFAULT_INSTANCE = new ProtoMessage12();
    private int bitField0;
    private Config config;
    private int mode;
    private static volatile MessageParser<ProtoMessage12> parser;

    public static final class Builder extends GeneratedMessage3.GeneratedBuilder<ProtoMessage12, Builder> implements MessageLiteMarker {
        public Builder(MethodToInvoke type) {
            // Every builder starts from the default instance, and the type argument is ignored.
            super(ProtoMessage12.getDefaultInstance());
        }

    }

    @Override
    public final Object dispatch(int op, Object value, Object info) {
        // op is a 1-based index into SWITCH_MAP. An op of 0, or one past the array's length,
        // throws ArrayIndexOutOfBoundsException before the default branch is reached.
        switch (MethodToInvoke.SWITCH_MAP[op - 1]) {
            case 1:
                return new ProtoMessage12();
            case 2:
                return new Builder((MethodToInvoke) null);
            case 3:
                Object[] objects = {NativeBridge.getString(17711), NativeBridge.getString(17712), NativeBridge.getString(17713), FieldVerifier.INSTANCE};
                ProtoMessage12 INSTANCE = DEFAULT_INSTANCE;
                return new RawMessageInfo(INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking. The volatile field is read first, then read again under
                // the class lock, so racing threads store only one parser and all return it.
                Object localParser = parser;
                if (localParser == null) {
                    synchronized (ProtoMessage12.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new GeneratedMessage3.DefaultInstanceProvider<ProtoMessage12>(DEFAULT_INSTANCE);
                            parser = (MessageParser<ProtoMessage12>) localParser;
                        }
                    }
                }
                return localParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }


    private ProtoMessage12() {
    }

    public static ProtoMessage12 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoMessage12.registerDefaultInstance(ProtoMessage12.class, DEFAULT_INSTANCE);
    }
}
