/*
 * Lite protocol-buffer style message with a nested message type, both built on GeneratedMessage.
 * The base class calls dispatchMethod to get new instances, builders, field metadata, the shared
 * default instance and a lazily created parser. Field values live in the private fields and are
 * bound through the names listed in the message info. Each type registers its default instance in
 * a static block, so it can be found by class once the class is loaded.
 */
package app.core2;

import app.core.NativeBridge;

public final class ConfigMessage2 extends GeneratedMessage<ConfigMessage2, ConfigMessage2.ConfigMessage2builder> implements MessageLite {

    /**
     * Created on the first parser request and then reused. It is volatile so the unlocked read in
     * dispatchMethod sees a fully built parser.
     */
    private static volatile ProtoParser<ConfigMessage2> parserCache;
    /**
     * Single shared empty message, which is also the starting point of every builder.
     */
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    // field names below are resolved reflectively from the message info
    private int zzc;
    private ConfigMessage2.NestedConfigMessage zzd;
    private int zze;
    private ConfigDetails zzf;

    static {
        // Runs at class load, so lookups by class find the default instance before any parsing.
        GeneratedMessage.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, Object arg0, Object arg1) {
        // The request number is first translated through MethodType.TYPES, shifted down by one, so
        // the case labels are table values rather than raw request numbers. A table value with no
        // case throws UnsupportedOperationException.
        switch (MethodType.TYPES[methodToInvoke - 1]) {
            case 1:
                return new ConfigMessage2();
            case 2:
                return new ConfigMessage2builder();
            case 3:
                // Field names in declaration order; the message info uses them to bind data to the
                // private fields above.
                Object[] fields = new Object[]{NativeBridge.getString(7326), NativeBridge.getString(7327), NativeBridge.getString(7328), NativeBridge.getString(7329)};
                return new MessageInfo(DEFAULT_INSTANCE, "", fields);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the unlocked read serves the common case, and the second
                // read under the class lock ensures only one parser is ever stored.
                ProtoParser<ConfigMessage2> parser = parserCache;

                if (parser == null) {
                    synchronized (ConfigMessage2.class) {
                        parser = parserCache;

                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            parserCache = parser;
                        }
                    }
                }

                return parser;
            case 6:
                // Reports 1 for this request without looking at any field.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Private, so instances come only from dispatchMethod and the default instance.
     */
    private ConfigMessage2() {
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class ConfigMessage2builder extends GeneratedMessage.GeneratedBuilder<ConfigMessage2, ConfigMessage2builder> implements MessageLite {

        /**
         * Builders start from the shared default instance.
         */
        private ConfigMessage2builder() {
            super(ConfigMessage2.getDefaultInstance());
        }
    }

    public static final class NestedConfigMessage extends GeneratedMessage<ConfigMessage2.NestedConfigMessage, ConfigMessage2.NestedConfigMessage.NestedConfigMessagebuilder> implements MessageLite {

        private static volatile ProtoParser<NestedConfigMessage> parserCache;
        private static final NestedConfigMessage DEFAULT_INSTANCE = new NestedConfigMessage();
        // field names below are resolved reflectively from the message info
        private int zzc;
        private int zzd;
        private boolean zze;
        private BarcodeOptions zzf;
        private FeatureConfig zzg;

        static {
            GeneratedMessage.registerDefaultInstance(NestedConfigMessage.class, DEFAULT_INSTANCE);
        }

        @Override
        public final Object dispatchMethod(int methodToInvoke, Object arg0, Object arg1) {
            // Requests are translated through the same table as in the outer message.
            switch (MethodType.TYPES[methodToInvoke - 1]) {
                case 1:
                    return new NestedConfigMessage();
                case 2:
                    return new NestedConfigMessage.NestedConfigMessagebuilder();
                case 3:
                    // Entries reach the message info in this order. The Constants.INFO entry sits
                    // among the name strings and must keep its position.
                    Object[] fields = new Object[]{NativeBridge.getString(9398), NativeBridge.getString(9399), Constants.INFO, NativeBridge.getString(9400), NativeBridge.getString(9401), NativeBridge.getString(9402)};
                    return new MessageInfo(DEFAULT_INSTANCE, "", fields);
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    ProtoParser<NestedConfigMessage> parser = parserCache;

                    if (parser == null) {
                        // Locks on the nested class, which is separate from the outer class lock,
                        // so the two parser caches are filled independently.
                        synchronized (NestedConfigMessage.class) {
                            parser = parserCache;

                            if (parser == null) {
                                parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                parserCache = parser;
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

        /**
         * Private, so instances come only from dispatchMethod and the default instance.
         */
        private NestedConfigMessage() {
        }

        public static NestedConfigMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class NestedConfigMessagebuilder extends GeneratedMessage.GeneratedBuilder<NestedConfigMessage, NestedConfigMessage.NestedConfigMessagebuilder> implements MessageLite {

            private NestedConfigMessagebuilder() {
                // Nested builders also start from their type's shared default instance.
                super(NestedConfigMessage.getDefaultInstance());
            }
        }
    }
}
