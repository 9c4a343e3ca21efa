/*
 * Defines a generated message with four fields, three of them nested messages. dispatch creates
 * instances and builders, returns the field description and the shared default instance, and
 * lazily creates one parser. The default instance is made and registered at class load, and both
 * the builder and the parser start from it.
 */
package app.core2;

import app.core.NativeBridge;

public final class ScanConfig extends
        GeneratedMessage<ScanConfig, ScanConfig.Builder> implements
        MessageLite {

    // Field names are looked up reflectively through the message info.
    private int zzc;

    private CameraInfo zzd;

    private BarcodeOptions zzf;

    private DeviceInfoMessage zze;

    private ScanConfig() {
    }

    /**
     * Any MethodType not named in the switch ends in UnsupportedOperationException.
     */
    @Override
    public final Object dispatch(MethodType methodToInvoke,
                                 Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new ScanConfig();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Four strings, as many as the fields above, with no class entry after them.
                Object[] objects = new Object[] {
                        NativeBridge.getString(15924),
                        NativeBridge.getString(15925),
                        NativeBridge.getString(15926),
                        NativeBridge.getString(15927),
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Reads the volatile PARSER once and, only if it is null, checks again under the
                // class lock, so concurrent first calls share a single parser.
                ProtoParser<ScanConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (ScanConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always 1, so every instance counts as initialized; the set call below ignores
                // its arguments.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final ScanConfig DEFAULT_INSTANCE;

    static {
        // Runs at class load, so the default instance exists before dispatch, the builder or the
        // parser use it.
        ScanConfig defaultInstance = new ScanConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ScanConfig.class,
                defaultInstance);
    }

    public static ScanConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile ProtoParser<ScanConfig> PARSER;

    public static final class Builder extends
            GeneratedBuilder<ScanConfig, Builder> implements
            MessageLite {
        /**
         * Private, so in this class only NEW_BUILDER creates builders, each starting from the
         * default instance.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
