/*
 * Defines a message with an int and three sub-message fields whose whole behaviour runs through
 * dispatch. The base class calls dispatch with a method number that is mapped through
 * MethodType.SWITCH_MAP to one action: a new instance, a builder, a field description, the shared
 * default instance, a lazily created parser, or fixed answers for the initialized state. The
 * static block registers the default instance with GeneratedMessage when the class loads.
 */
package app.core2;

import app.core.___9;

public final class ConfigMessage3 extends GeneratedMessage<ConfigMessage3, ConfigMessage3.ConfigMessageBuilder> implements MessageLite{
    // Field names must match the entries of the message info.
    private int zzc;
    private ProtoConfig zzf;
    private BarcodeOptions zze;
    private CameraInfo zzd;
    /**
     * Created by its initializer before the static block below runs, so registration never sees
     * null.
     */
    private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();
    /**
     * volatile so a thread that reads a non-null parser on the unlocked path in case 5 sees it
     * fully built.
     */
    private static volatile ProtoParser<ConfigMessage3> PARSER;

    private ConfigMessage3() {
    }

    @Override
    public final Object dispatch(int method, Object arg1, Object arg2){
        ProtoParser parser;
        Object result;
        // method counts from 1, so method 1 reads SWITCH_MAP[0]; an index outside the map throws
        // ArrayIndexOutOfBoundsException, and a mapped value with no case reaches the
        // UnsupportedOperationException.
        switch (MethodType.SWITCH_MAP[method - 1]) {
            case 1:
                result = new ConfigMessage3();
                return result;
            case 2:
                result = new ConfigMessage3.ConfigMessageBuilder((MethodType)null);
                return result;
            case 3:
                Object[] objects = new Object[]{___9.___78(6478), ___9.___78(6479), ___9.___78(6480), ___9.___78(6481)};
                // The four entries together with an empty info string describe the fields to
                // GeneratedMessage.
                result = new MessageInfo(DEFAULT_INSTANCE, "", objects);
                return result;
            case 4:
                result = DEFAULT_INSTANCE;
                return result;
            case 5:
                // Double-checked locking: the parser is read without a lock first, then read again
                // under the class lock, so at most one DefaultParser is ever created.
                parser = PARSER;
                if(parser == null) {
                    synchronized(ConfigMessage3.class) {
                        parser = PARSER;
                        if(parser == null) {
                            parser = (ConfigMessage3.PARSER = new GeneratedMessage.DefaultParser(DEFAULT_INSTANCE));
                        }
                    }
                }

                return parser;
            case 6:
                // Reports initialized as 1 in every case, since nothing here marks any field as
                // required.
                Byte initialized = Byte.valueOf((byte)1);
                return initialized;
            case 7:
                parser = null;
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ConfigMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessage.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
    }

    public static final class ConfigMessageBuilder extends GeneratedMessage.GeneratedBuilder<ConfigMessage3, ConfigMessage3.ConfigMessageBuilder> implements MessageLite {
        /**
         * The methodType argument is ignored; every builder starts from the shared default
         * instance.
         */
        public ConfigMessageBuilder(MethodType methodType) {
            super(ConfigMessage3.getDefaultInstance());
        }

    }
}
