/*
 * A message type on the same GeneratedMessage base as BarcodeOptions, holding a CameraInfo in zzd
 * and a BarcodeOptions in zze, with a presence bitfield in zzc. dynamicMethod serves the base
 * class's generic requests: new instances, a builder, field info, the registered default, and a
 * parser created once under the class lock. There are no setters here, so instances come from the
 * builder or the parser.
 */
package app.core2;

import app.core.NativeBridge;

public final class FrameInfo extends GeneratedMessage<FrameInfo, FrameInfo.Builder> implements MessageLite {

    private static final FrameInfo DEFAULT_INSTANCE;
    private static volatile ProtoParser<FrameInfo> PARSER;
    private int zzc;
    private CameraInfo zzd;
    private BarcodeOptions zze;

    static {
        DEFAULT_INSTANCE = new FrameInfo();
        GeneratedMessage.registerDefaultInstance(FrameInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) throws UnsupportedOperationException {
        // A value of 0 fails on the array lookup; a mapped value with no case throws
        // UnsupportedOperationException.
        switch (MethodType.indexes[methodToInvoke - 1]) {
            case 1:
                return new FrameInfo();
            case 2:
                return new Builder(null);
            case 3:
                Object[] objects = {NativeBridge.getString(23622), NativeBridge.getString(23623), NativeBridge.getString(23624)};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser<FrameInfo> temp = PARSER;
                if (temp == null) {
                    // The lock is taken only while PARSER is still null, and the second read
                    // inside it ensures only one parser is stored.
                    synchronized (FrameInfo.class) {
                        temp = PARSER;
                        if (temp == null) {
                            temp = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = temp;
                        }
                    }
                }
                return temp;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private FrameInfo() {
    }

    public static FrameInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<FrameInfo, FrameInfo.Builder> implements MessageLite {

        /**
         * The MethodType argument is not used.
         */
        public Builder(MethodType methodType) {
            super(FrameInfo.getDefaultInstance());
        }
    }

}
