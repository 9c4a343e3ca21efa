/*
 * Defines an immutable protobuf-lite style message with eleven private fields and one shared
 * default instance, which is registered when the class loads. All runtime behaviour goes through
 * dynamicMethod, which the base class calls with an operation code. Depending on the code, it
 * creates an instance or a builder, supplies the layout used to resolve fields, returns the
 * default instance or a lazily built parser, or reads or writes the memoized initialization flag.
 */
package app.core2;

import app.core.NativeBridge;

public final class ConfigProto2 extends GeneratedMessage4<ConfigProto2, ConfigProto2.ConfigProtoBuilder> implements MessageLiteOrBuilder {
    private static final ConfigProto2 DEFAULT_INSTANCE;
    private static volatile Parser<ConfigProto2> PARSER;
    // These fields are resolved by name through the message info below.
    private int zzc;
    private SubConfig zzd;
    private SettingsMessage3 zze;
    private ProtoSettings2 zzf;
    private int zzg;
    private SettingsMessage8 zzh;
    private ResourceList zzi;
    private long zzj;
    private long zzk;
    private boolean zzl;
    private int zzm;
    /**
     * Cached initialization result, which starts at 2; case 6 reads it and case 7 overwrites it
     * with 0 or 1.
     */
    private byte memoizedInitialized = 2;

    public static final class ConfigProtoBuilder extends Builder<ConfigProto2, ConfigProtoBuilder> implements MessageLiteOrBuilder {
        /**
         * The switchMap argument is ignored, and every builder starts from the shared default
         * instance.
         */
        public ConfigProtoBuilder(ConfigProto2SwitchMap switchMap) {
            super(ConfigProto2.getDefaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // The operation code is shifted down by one to index methodCases, and the mapped value
        // picks the branch; any mapped value outside 1 to 7 throws UnsupportedOperationException.
        switch (ConfigProto2SwitchMap.methodCases[method - 1]) {
            case 1:
                return new ConfigProto2();
            case 2:
                return new ConfigProtoBuilder(null);
            case 3:
                // Builds the layout the base class uses to resolve the private fields from this
                // ordered array of entries.
                return new MessageLayout(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                NativeBridge.getString(30180),
                                NativeBridge.getString(30181),
                                NativeBridge.getString(30182),
                                NativeBridge.getString(30183),
                                ConfigEnumVerifier.INSTANCE,
                                NativeBridge.getString(30184),
                                NativeBridge.getString(30185),
                                NativeBridge.getString(30186),
                                NativeBridge.getString(30187),
                                NativeBridge.getString(30188),
                                NativeBridge.getString(30189),
                                NativeBridge.getString(30190)
                        });
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // rechecked under the class lock only when it is null, so at most one
                // DefaultParser is ever stored.
                Parser<ConfigProto2> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigProto2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser defaultParser4 = new DefaultParser(DEFAULT_INSTANCE);
                            parser = defaultParser4;
                            PARSER = defaultParser4;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf(memoizedInitialized);
            case 7:
                // Stores 1 when obj is non-null and 0 when it is null.
                memoizedInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Creating and registering the default instance here makes getDefaultInstance and case 4
        // return a non-null value once the class is loaded.
        DEFAULT_INSTANCE = new ConfigProto2();
        GeneratedMessage4.registerDefaultInstance(ConfigProto2.class, DEFAULT_INSTANCE);
    }

    private ConfigProto2() {
    }

    public static ConfigProto2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
