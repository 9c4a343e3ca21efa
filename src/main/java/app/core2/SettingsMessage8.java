/*
 * Message type with nested LimitConfig and ChannelConfig types. Each class keeps one default
 * instance, registered with GeneratedMessage4 while the class initializes. Framework requests
 * arrive through dynamicMethod, which maps a 1-based method number through
 * SettingsSwitchMap.cases. The mapped case creates an instance or builder, describes the fields,
 * returns the default, or lazily builds a shared parser. Builders start from the default instance.
 */
package app.core2;

import app.core.NativeBridge;

public final class SettingsMessage8 extends GeneratedMessage4<SettingsMessage8, SettingsMessage8.SettingsBuilder>
        implements MessageLiteOrBuilder {
    /**
     * Created on first request in dynamicMethod and then shared; volatile, so a parser published
     * by one thread is fully visible to others.
     */
    private static volatile Parser<SettingsMessage8> parser;
    /**
     * Declared before the static block, so it already exists when the block registers it.
     */
    private static final SettingsMessage8 defaultInstance = new SettingsMessage8();
    private int bitField;
    private SettingsLimits limits;
    private ChannelConfig channel;
    private String name = NativeBridge.getString(24294);
    private String displayName;
    private int enabled;
    private int maxEntries;
    private int retryCount;
    private int flags;
    /**
     * Starts as the empty list from ProtoLists2.
     */
    private ProtoList<ProtoItem> items = ProtoLists2.emptyList();

    static {
        GeneratedMessage4.registerDefaultInstance(SettingsMessage8.class, defaultInstance);
    }

    private SettingsMessage8() {
        // Field initializers have already run, so displayName starts as the same string as name.
        this.displayName = this.name;
    }

    /**
     * Returns the single registered default instance, the same object that case 4 returns and that
     * builders start from.
     */
    public static SettingsMessage8 getDefaultInstance() {
        return defaultInstance;
    }

    public static final class SettingsBuilder extends GeneratedMessage4.Builder<SettingsMessage8, SettingsBuilder> implements MessageLiteOrBuilder {
        /**
         * The argument is unused; dynamicMethod passes null.
         */
        public SettingsBuilder(SettingsSwitchMap ignored) {
            super(SettingsMessage8.getDefaultInstance());
        }
    }

    public static final class LimitConfig extends GeneratedMessage4<LimitConfig, LimitConfig.LimitConfigBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser<LimitConfig> parser;
        /**
         * Assigned in the static block below and registered right after.
         */
        private static final LimitConfig defaultInstance2;
        private int bitField;
        private int maxValue;
        private int minValue;

        static {
            LimitConfig limitConfig = new LimitConfig();
            defaultInstance2 = limitConfig;
            GeneratedMessage4.registerDefaultInstance(LimitConfig.class, limitConfig);
        }

        private LimitConfig() {
        }

        public static LimitConfig getDefaultInstance() {
            return defaultInstance2;
        }

        @Override // app.core2.GeneratedMessage4
        public final Object dynamicMethod(int method, Object arg0, Object arg1) {
            // method is 1-based. A value of 0, or one past the end of the table, throws
            // ArrayIndexOutOfBoundsException. A mapped case outside 1 to 7 throws
            // UnsupportedOperationException.
            switch (SettingsSwitchMap.cases[method - 1]) {
                case 1:
                    return new LimitConfig();
                case 2:
                    return new LimitConfigBuilder(null);
                case 3:
                    // Case 3 describes the message with the default instance, an empty string and
                    // an array of three NativeBridge strings.
                    return new RawMessageInfo3(defaultInstance2, "", new Object[]{NativeBridge.getString(7828), NativeBridge.getString(7829), NativeBridge.getString(7830)});
                case 4:
                    return defaultInstance2;
                case 5:
                    // Double-checked locking: the volatile field is read once into a local, then
                    // checked again under the class lock, so concurrent first calls create only
                    // one parser.
                    Parser<LimitConfig> result = parser;
                    if (result == null) {
                        synchronized (LimitConfig.class) {
                            result = parser;
                            if (result == null) {
                                result = new GeneratedMessage4.DefaultParser<>(defaultInstance2);
                                parser = result;
                            }
                        }
                    }
                    return result;
                case 6:
                    // Case 6 always answers with the byte 1 and case 7 with null; neither reads
                    // the arguments.
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builds from LimitConfig's default instance; the argument is ignored.
         */
        public static final class LimitConfigBuilder extends GeneratedMessage4.Builder<LimitConfig, LimitConfigBuilder> implements MessageLiteOrBuilder {
            public LimitConfigBuilder(SettingsSwitchMap ignored) {
                super(LimitConfig.getDefaultInstance());
            }
        }
    }

    @Override // app.core2.GeneratedMessage4
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Same dispatch as LimitConfig.dynamicMethod, applied to the outer message.
        switch (SettingsSwitchMap.cases[method - 1]) {
            case 1:
                return new SettingsMessage8();
            case 2:
                return new SettingsBuilder(null);
            case 3:
                // This array mixes NativeBridge strings with ProtoFieldType.INSTANCE,
                // ProtoFieldTypeAlt.INSTANCE and ProtoItem.class, the element type of the items
                // list.
                return new RawMessageInfo3(defaultInstance, "", new Object[]{NativeBridge.getString(24295), NativeBridge.getString(24296), ProtoFieldType.INSTANCE, NativeBridge.getString(24297), ProtoFieldTypeAlt.INSTANCE, NativeBridge.getString(24298), NativeBridge.getString(24299), NativeBridge.getString(24300), NativeBridge.getString(24301), NativeBridge.getString(24302), NativeBridge.getString(24303), ProtoItem.class, NativeBridge.getString(24304)});
            case 4:
                return defaultInstance;
            case 5:
                // The parser for the outer message is created once, under the SettingsMessage8
                // class lock.
                Parser<SettingsMessage8> result = parser;
                if (result == null) {
                    synchronized (SettingsMessage8.class) {
                        result = parser;
                        if (result == null) {
                            result = new GeneratedMessage4.DefaultParser<>(defaultInstance);
                            parser = result;
                        }
                    }
                }
                return result;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Nested message holding an enabled flag and two LimitConfig references. Its static block
     * creates and registers its default instance before any dynamicMethod call can use it.
     */
    public static final class ChannelConfig extends GeneratedMessage4<ChannelConfig, ChannelConfig.ChannelConfigBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser<ChannelConfig> parser;
        private static final ChannelConfig defaultInstance;
        private int bitField;
        private boolean enabled;
        private LimitConfig primary;
        private LimitConfig secondary;

        static {
            ChannelConfig channelConfig = new ChannelConfig();
            defaultInstance = channelConfig;
            GeneratedMessage4.registerDefaultInstance(ChannelConfig.class, channelConfig);
        }

        private ChannelConfig() {
        }

        public static ChannelConfig getDefaultInstance() {
            return defaultInstance;
        }

        @Override // app.core2.GeneratedMessage4
        public final Object dynamicMethod(int method, Object arg0, Object arg1) {
            // Same 1-based dispatch as the other two classes.
            switch (SettingsSwitchMap.cases[method - 1]) {
                case 1:
                    return new ChannelConfig();
                case 2:
                    return new ChannelConfigBuilder(null);
                case 3:
                    // Its description passes four NativeBridge strings.
                    return new RawMessageInfo3(defaultInstance, "", new Object[]{NativeBridge.getString(7195), NativeBridge.getString(7196), NativeBridge.getString(7197), NativeBridge.getString(7198)});
                case 4:
                    return defaultInstance;
                case 5:
                    // Guarded by the ChannelConfig class lock, separate from the outer message's
                    // lock.
                    Parser<ChannelConfig> result = parser;
                    if (result == null) {
                        synchronized (ChannelConfig.class) {
                            result = parser;
                            if (result == null) {
                                result = new GeneratedMessage4.DefaultParser<>(defaultInstance);
                                parser = result;
                            }
                        }
                    }
                    return result;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class ChannelConfigBuilder extends GeneratedMessage4.Builder<ChannelConfig, ChannelConfigBuilder> implements MessageLiteOrBuilder {
            /**
             * Starts from ChannelConfig's default instance; callers pass null.
             */
            public ChannelConfigBuilder(SettingsSwitchMap ignored) {
                super(ChannelConfig.getDefaultInstance());
            }
        }
    }
}
