/*
 * A protobuf-lite style message whose default instance is created and registered in the static
 * block. dynamicMethod is its one dispatch point. Depending on the mapped case, it returns a new
 * message, a new Builder, schema info, the default instance or the parser, or reads or writes the
 * memoized initialization byte. Builder always starts from the default instance.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProtoMessage4 extends
        GeneratedMessage3<ProtoMessage4, ProtoMessage4.Builder> implements
        MessageLiteMarker {
    public static final class Builder extends
            GeneratedMessage3.GeneratedBuilder<ProtoMessage4, Builder> implements
            MessageLiteMarker {
        public Builder(FieldKind marker) {
            super(ProtoMessage4.getDefaultInstance());
        }

    }

    private static final ProtoMessage4 DEFAULT_INSTANCE;

    private SecondaryParams secondaryParams_;
    private CipherParams cipherParams_;
    private KeyParams keyParams_;
    private DocumentDetails primaryParams_;
    private SizeParams sizeParams_;
    private int version_;
    private boolean enabled_;
    private int status_;
    private long createdAtSeconds_;
    private long updatedAtSeconds_;
    private int bitField0_;
    /**
     * Starts at 2. Case 7 overwrites it with 1 for a non-null obj and 0 for null, and case 6
     * returns it boxed.
     */
    private byte memoizedIsInitialized = 2;

    private ProtoMessage4() {
    }

    public static ProtoMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // i is 1-based: i = 1 reads ORDINAL_MAP[0]. A mapped value outside 1 to 7, including an
        // unset 0, falls to default and throws UnsupportedOperationException.
        switch (FieldKind.ORDINAL_MAP[i - 1]) {
            case 1:
                return new ProtoMessage4();
            case 2:
                return new Builder(null);
            case 3:
                // The NativeBridge strings and FieldVerifier.VERIFIER form the object list given
                // to RawMessageInfo along with the default instance.
                Object[] objects = {NativeBridge.getString(2540), NativeBridge.getString(2541), NativeBridge.getString(2542), NativeBridge.getString(2543), FieldVerifier.VERIFIER, NativeBridge.getString(2544), NativeBridge.getString(2545), NativeBridge.getString(2546), NativeBridge.getString(2547), NativeBridge.getString(2548), NativeBridge.getString(2549), NativeBridge.getString(2550)};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // PARSER is volatile and rechecked under the class lock, so only one parser is
                // ever built and every thread sees it fully constructed.
                MessageParser<ProtoMessage4> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage3.DefaultInstanceProvider<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 7:
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned before registration, so getDefaultInstance and the Builder
        // constructor never see null after class loading.
        ProtoMessage4 tmpMessage = new ProtoMessage4();
        DEFAULT_INSTANCE = tmpMessage;
        registerDefaultInstance(ProtoMessage4.class, tmpMessage);
    }

    private static volatile MessageParser<ProtoMessage4> PARSER;
}
