package app.core2;

import app.core.___9;

/**
 * Defines a message with an int field and three sub-message fields, all handled through dispatch.
 * Each method number from the base class goes through MethodType.SWITCH_MAP to one action: build
 * an instance or builder, describe the fields, return the shared default, create the parser once,
 * or answer the initialized queries. The static block registers the default instance when the
 * class loads.
 */
public final class ResultMessage extends GeneratedMessage<ResultMessage, ResultMessage.ResultMessageBuilder> implements MessageLite{
    // Field names must match the entries of the message info.
    private int zzc;
    private BarcodeOptions zzf;
    private DeviceInfoMessage zze;
    private CameraInfo zzd;
    /**
     * Initialized before the static block that registers it, so registration always receives a
     * built instance.
     */
    private static final ResultMessage DEFAULT_INSTANCE = new ResultMessage();
    /**
     * volatile so the unlocked read in case 5 never sees a half-built parser.
     */
    private static volatile ProtoParser<ResultMessage> PARSER;

    private ResultMessage() {
    }

    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        ProtoParser parser;
        Object result;
        // method is 1-based: method 3 reads SWITCH_MAP[2]. A value outside the map throws
        // ArrayIndexOutOfBoundsException, and an unmapped case ends in
        // UnsupportedOperationException.
        switch (MethodType.SWITCH_MAP[method - 1]) {
            case 1:
                result = new ResultMessage();
                return result;
            case 2:
                result = new ResultMessage.ResultMessageBuilder((MethodType) null);
                return result;
            case 3:
                Object[] objects = new Object[]{___9.___78(9080), ___9.___78(9081), ___9.___78(9082), ___9.___78(9083)};
                // The empty info string and four entries give GeneratedMessage its field
                // description.
                result = new MessageInfo(DEFAULT_INSTANCE, "", objects);
                return result;
            case 4:
                result = DEFAULT_INSTANCE;
                return result;
            case 5:
                parser = PARSER;
                // The second read under the class lock means two threads racing here still create
                // only one DefaultParser.
                if (parser == null) {
                    synchronized (ResultMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = (PARSER = new GeneratedMessage.DefaultParser(DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            case 6:
                // The message always reports itself as initialized with the value 1.
                Byte initialized = Byte.valueOf((byte) 1);
                return initialized;
            case 7:
                parser = null;
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ResultMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessage.registerDefaultInstance(ResultMessage.class, DEFAULT_INSTANCE);
    }

    public static final class ResultMessageBuilder extends GeneratedMessage.GeneratedBuilder<ResultMessage, ResultMessage.ResultMessageBuilder> implements MessageLite {
        /**
         * methodType is not used; the builder always begins from the default instance.
         */
        public ResultMessageBuilder(MethodType methodType) {
            super(ResultMessage.getDefaultInstance());
        }

    }
}
