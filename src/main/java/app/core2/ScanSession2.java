/*
 * Message type on GeneratedMessage3 with an int and three nested messages, DeviceInfoProto,
 * AppInfoProto and DimensionProto. Its default instance is made and registered at class load.
 * dispatch answers requests for a new instance, a builder, the field layout, that default instance
 * or a parser made on first demand.
 */
package app.core2;

import app.core.NativeBridge;

public final class ScanSession2 extends GeneratedMessage3<ScanSession2, ScanSession2.Builder> implements MessageLiteMarker {
    // Field names are resolved reflectively from the message info.
    private int zzc;
    private DeviceInfoProto zzd;
    private AppInfoProto zze;
    private DimensionProto zzf;
    private static final ScanSession2 defaultInstance;
    private static volatile MessageParser<ScanSession2> parser;

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Codes are 1-based and mapped through MethodToInvoke.ordinalMap; an entry outside 1 to 7
        // ends in UnsupportedOperationException.
        switch (MethodToInvoke.ordinalMap[i - 1]) {
            case 1:
                return new ScanSession2();
            case 2:
                return new Builder(null);
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[]{NativeBridge.getString(17120), NativeBridge.getString(17121), NativeBridge.getString(17122), NativeBridge.getString(17123)});
            case 4:
                return defaultInstance;
            case 5: {
                MessageParser<ScanSession2> messageParser = parser;
                if (messageParser == null) {
                    // The re-read under the class lock lets only one thread create the parser;
                    // volatile publishes it to later unlocked reads.
                    synchronized (ScanSession2.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessage3.DefaultInstanceProvider<>(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            case 6:
                // Cases 6 and 7 answer the constants 1 and null whatever obj and obj2 hold.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ScanSession2 scanSession2 = new ScanSession2();
        defaultInstance = scanSession2;
        GeneratedMessage3.registerDefaultInstance(ScanSession2.class, scanSession2);
    }

    public static final class Builder extends GeneratedMessage3.GeneratedBuilder<ScanSession2, Builder> implements MessageLiteMarker {
        /**
         * The MethodToInvoke argument is unused; dispatch passes null.
         */
        public Builder(MethodToInvoke methodToInvoke) {
            super(ScanSession2.getDefaultInstance());
        }
    }

    private ScanSession2() {
    }

    public static ScanSession2 getDefaultInstance() {
        return defaultInstance;
    }
}
