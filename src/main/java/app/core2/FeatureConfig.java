/*
 * Defines a generated message with a nested FeatureFlags message, and both follow one pattern.
 * Each registers a DEFAULT_INSTANCE from its static initializer. invokeMethod answers numbered
 * requests from the base class: a new instance, a new builder, a MessageInfo of field entries, the
 * default instance, a lazily created shared parser, a constant byte or null. Builders ignore their
 * argument and start from the default instance. FeatureConfig holds a ClientInfoMessage, two
 * FeatureFlags, an int and a boolean; FeatureFlags holds an int and four booleans.
 */
package app.core2;

import app.core.NativeBridge;

public final class FeatureConfig extends GeneratedMessage<FeatureConfig, FeatureConfig.FeatureConfigBuilder> implements MessageLite {
    public static final class FeatureFlags extends GeneratedMessage<FeatureFlags, FeatureFlags.FeatureFlagsBuilder> implements MessageLite {
        // field names are resolved by name from the message info
        private int zzc;
        private boolean zzd;
        private boolean zze;
        private boolean zzf;
        private boolean zzg;
        /**
         * Created and registered in the static block below, which runs before getDefaultInstance
         * can be called.
         */
        private static final FeatureFlags DEFAULT_INSTANCE;
        /**
         * Declared volatile so a parser published by one thread is fully visible to threads that
         * read it outside the lock.
         */
        private static volatile ProtoParser<FeatureFlags> PARSER;

        public static FeatureFlags getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new FeatureFlags();
            GeneratedMessage.registerDefaultInstance(FeatureFlags.class, DEFAULT_INSTANCE);
        }

        @Override
        public final Object invokeMethod(int methodToInvoke, Object arg0, Object arg1) {
            // The request number goes through MethodSwitchMap.CASES, indexed from 1. A value of 0,
            // or one past the array's end, throws ArrayIndexOutOfBoundsException before the switch
            // is reached.
            switch (MethodSwitchMap.CASES[methodToInvoke - 1]) {
                case 1:
                    return new FeatureFlags();
                case 2:
                    return new FeatureFlags.FeatureFlagsBuilder(null);
                case 3:
                    // Built anew on every request rather than cached. Its five entries describe
                    // the layout of the fields declared above.
                    return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(22995), NativeBridge.___78(22996), NativeBridge.___78(22997), NativeBridge.___78(22998), NativeBridge.___78(22999)});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    // Double-checked locking: the unlocked read skips synchronization once the
                    // parser exists. The second read inside the lock stops two threads that both
                    // saw null from each creating one.
                    ProtoParser<FeatureFlags> parser = PARSER;
                    if (parser == null) {
                        synchronized(FeatureFlags.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                case 6:
                    // Always returns the byte 1, with no instance state checked.
                    return (byte)1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private FeatureFlags() {
        }

        public static final class FeatureFlagsBuilder extends GeneratedMessage.GeneratedBuilder<FeatureFlags, FeatureFlags.FeatureFlagsBuilder> implements MessageLite {
            public FeatureFlagsBuilder(MethodSwitchMap ignored) {
                // The argument is ignored; every builder starts from the shared FeatureFlags
                // default.
                super(FeatureFlags.getDefaultInstance());
            }
        }
    }

    // field names are resolved by name from the message info
    private int zzc;
    private ClientInfoMessage zzd;
    private boolean zzg;
    private FeatureConfig.FeatureFlags zze;
    private FeatureConfig.FeatureFlags zzf;
    private static final FeatureConfig DEFAULT_INSTANCE;
    private static volatile ProtoParser<FeatureConfig> PARSER;

    public static FeatureConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new FeatureConfig();
        GeneratedMessage.registerDefaultInstance(FeatureConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object invokeMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Same dispatch as in FeatureFlags, so a given request number yields the same kind of
        // result for both messages.
        switch (MethodSwitchMap.CASES[methodToInvoke - 1]) {
            case 1:
                return new FeatureConfig();
            case 2:
                return new FeatureConfig.FeatureConfigBuilder(null);
            case 3:
                // Describes FeatureConfig's own five fields. The nested message's fields are
                // described by FeatureFlags' own invokeMethod.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(962), NativeBridge.___78(963), NativeBridge.___78(964), NativeBridge.___78(965), NativeBridge.___78(966)});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser<FeatureConfig> parser = PARSER;
                if (parser == null) {
                    // Locks on FeatureConfig.class, separate from the FeatureFlags lock, so the
                    // two parsers are created independently.
                    synchronized(FeatureConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case 6:
                return (byte)1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private FeatureConfig() {
    }

    public static final class FeatureConfigBuilder extends GeneratedMessage.GeneratedBuilder<FeatureConfig, FeatureConfig.FeatureConfigBuilder> implements MessageLite {
        public FeatureConfigBuilder(MethodSwitchMap ignored) {
            // The argument is ignored; every builder starts from the shared FeatureConfig default.
            super(FeatureConfig.getDefaultInstance());
        }
    }
}
