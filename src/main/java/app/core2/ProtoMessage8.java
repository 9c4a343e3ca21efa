/*
 * A message type with a registered default instance, which answers generic requests through
 * dynamicMethod2. Its only field is an int list that starts empty.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProtoMessage8 extends GeneratedMessage<ProtoMessage8, ProtoMessage8.Builder> implements app.core2.MessageLite {
    private static final ProtoMessage8 DEFAULT_INSTANCE;
    private static volatile Parser<ProtoMessage8> PARSER;
    private IntList zzc = IntArrayList.empty();

    static {
        ProtoMessage8 protoMessage8 = new ProtoMessage8();
        DEFAULT_INSTANCE = protoMessage8;
        GeneratedMessage.registerDefaultInstance(ProtoMessage8.class, protoMessage8);
    }

    private ProtoMessage8() {}

    @Override
    public final Object dynamicMethod2(int method, Object arg0, Object arg1) {
        // method counts from 1, since it indexes SWITCH_MAP at method - 1. A value of 0, or one
        // past the end of the table, throws ArrayIndexOutOfBoundsException, and cases that are not
        // mapped throw UnsupportedOperationException.
        switch (MethodKind.SWITCH_MAP[method - 1]) {
            default:
                throw new UnsupportedOperationException();
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            case 1:
                return new ProtoMessage8();
            case 2:
                return new Builder(null);
            case 3:
                return new RawMessageInfo3(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(29038)});
            case 5:
                // Double-checked locking on the volatile PARSER, so at most one DefaultParser is
                // created and later calls skip the lock.
                Parser<ProtoMessage8> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage8.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 4:
                return DEFAULT_INSTANCE;
        }
    }

    public static ProtoMessage8 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedBuilder<ProtoMessage8, Builder> implements app.core2.MessageLite {
        /**
         * The MethodKind argument is unused; every builder starts from the shared default
         * instance.
         */
        public Builder(MethodKind marker) {
            super(ProtoMessage8.getDefaultInstance());
        }
    }

}
