/*
 * Protobuf-lite style message with one registered default instance and a dynamicMethod that maps a
 * 1-based code through MethodType.SWITCH_MAP. Depending on the code, it creates an instance,
 * creates a builder, gives field info, returns the default or returns a parser built lazily under
 * the class lock.
 */
package app.core2;

import app.core.___9;

public final class SettingsMessage4 extends GeneratedMessage<SettingsMessage4, SettingsMessage4.SettingsMessageBuilder> implements MessageLite
{
    public static final class SettingsMessageBuilder extends GeneratedBuilder<SettingsMessage4, SettingsMessage4.SettingsMessageBuilder> implements MessageLite
    {

        /**
         * The methodType argument is unused, and the builder always wraps the default instance.
         */
        public SettingsMessageBuilder(MethodType methodType)
        {
            super(SettingsMessage4.getDefaultInstance());
        }
    }
    /**
     * volatile pairs with the double-checked locking in dynamicMethod so that only one
     * DefaultParser is published.
     */
    private static volatile ProtoParser<SettingsMessage4> PARSER;
    private static final SettingsMessage4 DEFAULT_INSTANCE = new SettingsMessage4();
    private int zzc;
    private DeviceInfoMessage zzd;
    private BarcodeOptions zze;
    private CameraInfo zzf;

    static
    {
        GeneratedMessage.registerDefaultInstance(SettingsMessage4.class, DEFAULT_INSTANCE);
    }

    private SettingsMessage4()
    {
    }

    public static SettingsMessage4 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        // An index outside SWITCH_MAP throws ArrayIndexOutOfBoundsException, and any mapped code
        // other than 1 to 7 throws UnsupportedOperationException.
        switch (MethodType.SWITCH_MAP[method - 1])
        {
            case 1:
                return new SettingsMessage4();
            case 2:
                return new SettingsMessageBuilder(null);
            case 3:
            {
                // The message is described by four descriptor strings.
                Object[] objects = {___9.___78(4174), ___9.___78(4175), ___9.___78(4176), ___9.___78(4177)};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
            {
                // The lock-free read, then the re-check under the SettingsMessage4 class lock,
                // keeps concurrent first calls to a single parser.
                ProtoParser<SettingsMessage4> parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage4.class)
                    {
                        parser = PARSER;
                        if (parser == null)
                        {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return Byte.valueOf((byte)1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
