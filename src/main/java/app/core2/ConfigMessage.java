/*
 * Message type in the style of generated protobuf-lite code. A single default instance is created
 * and registered in the static initializer. Callers reach everything else through dynamicMethod,
 * which returns a new instance, a builder, schema info, the default instance or a shared parser,
 * depending on the operation number. The fields hold a bit field, three nested messages, a count
 * and a scale.
 */
package app.core2;

import app.core.NativeBridge;

public final class ConfigMessage extends GeneratedMessage<ConfigMessage, ConfigMessage.ConfigBuilder> implements MessageLite {
    private static final ConfigMessage DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked locking in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile ProtoParser<ConfigMessage> PARSER;
    private int bitField0;
    private CameraInfo cameraInfo;
    private ScanSettingsProto scanSettings;
    private BarcodeOptions barcodeOptions;
    private int count;
    private float scale;

    public static final class ConfigBuilder extends GeneratedBuilder<ConfigMessage, ConfigBuilder> implements MessageLite {
        public ConfigBuilder(MethodType methodType) {
            super(ConfigMessage.getDefaultInstance());
        }
    }

    private ConfigMessage() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // The operation number is 1-based and is mapped through MethodType.ordinals before
        // dispatch; a mapped value with no case here throws UnsupportedOperationException.
        switch (MethodType.ordinals[method-1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new ConfigBuilder((MethodType) null);
            case 3:
                // Six NativeBridge strings form the object table handed to MessageInfo, together
                // with the default instance and an empty info string.
                Object[] objArr = {NativeBridge.___78(31221), NativeBridge.___78(31222), NativeBridge.___78(31223), NativeBridge.___78(31224), NativeBridge.___78(31225), NativeBridge.___78(31226)};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The volatile is read once without locking, then checked again under the class
                // lock, so concurrent first calls create only one DefaultParser and later calls
                // skip the lock.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultParser newParser = new DefaultParser(DEFAULT_INSTANCE);
                            parser = newParser;
                            PARSER = newParser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The same object is stored and registered, so getDefaultInstance and the registry agree.
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }
}
