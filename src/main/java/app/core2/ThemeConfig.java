/*
 * A protocol-buffer-lite style message holding a CameraInfo, a repeated list of ThemeEntry, three
 * int fields and a bit field. ThemeEntry is a nested message with a float value and its own bit
 * field. Both classes create and register a default instance at class load. Both answer the
 * runtime through dynamicMethod with a new instance, a builder, the schema, the default instance,
 * a lazily created shared parser and a fixed initialisation state.
 */
package app.core2;

import app.core.NativeBridge;

public final class ThemeConfig extends GeneratedMessage<ThemeConfig, ThemeConfig.ThemeConfigBuilder> implements MessageLite {
    private CameraInfo cameraInfo;

    private static final ThemeConfig DEFAULT_INSTANCE;
    private static volatile ProtoParser<ThemeConfig> PARSER;

    static {
        // Registered at class load so the runtime can look up the default instance by class.
        DEFAULT_INSTANCE = new ThemeConfig();
        GeneratedMessage.registerDefaultInstance(ThemeConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is 1-based and mapped through MethodType.switchMap; values outside cases 1 to 7
        // throw UnsupportedOperationException.
        switch (MethodType.switchMap[method - 1]) {
            case 1:
                return new ThemeConfig();
            case 2:
                return new ThemeConfigBuilder(null);
            case 3:
                // Schema data: NativeBridge strings mixed with ThemeEntry.class, the element type
                // of the entries list, and Converters2.CONVERTER.
                Object[] objects = {NativeBridge.getString(30337), NativeBridge.getString(30338),
                        NativeBridge.getString(30339), ThemeEntry.class, NativeBridge.getString(30340),
                        Converters2.CONVERTER, NativeBridge.getString(30341), NativeBridge.getString(30342)
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser<ThemeConfig> parser = PARSER;
                // Double-checked locking on the volatile PARSER, so at most one parser is created
                // and every caller shares it.
                if (parser == null) {
                    synchronized (ThemeConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Case 6 always reports 1 and case 7 ignores its argument, so this message caches
                // no initialisation result.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ThemeConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    public static final class ThemeConfigBuilder extends GeneratedMessage.GeneratedBuilder<ThemeConfig, ThemeConfigBuilder> implements MessageLite {
        public ThemeConfigBuilder(MethodType methodType) {
            super(ThemeConfig.getDefaultInstance());
        }
    }

    /**
     * Starts as the shared empty list from ProtoLists rather than null.
     */
    private ProtobufList<ThemeEntry> entries = ProtoLists.emptyProtobufList();

    private ThemeConfig() {
    }


    public static final class ThemeEntry extends GeneratedMessage<ThemeEntry, ThemeEntry.ThemeEntryBuilder> implements MessageLite {
        private static final ThemeEntry DEFAULT_INSTANCE;
        private static volatile ProtoParser<ThemeEntry> PARSER;
        private int bitField;
        private float value;

        static {
            DEFAULT_INSTANCE = new ThemeEntry();
            GeneratedMessage.registerDefaultInstance(ThemeEntry.class, DEFAULT_INSTANCE);
        }

        private ThemeEntry() {
        }

        @Override
        public final Object dynamicMethod(int method, Object arg0, Object arg1) {
            switch (MethodType.switchMap[method - 1]) {
                case 1:
                    return new ThemeEntry();
                case 2:
                    return new ThemeEntryBuilder(null);
                case 3:
                    // ThemeEntry's schema holds just two NativeBridge strings, with no element
                    // classes or converters.
                    Object[] objects = {NativeBridge.getString(13309), NativeBridge.getString(13310)};
                    return new MessageInfo(DEFAULT_INSTANCE, "", objects);
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    // The same lazy, shared parser creation as in ThemeConfig, locked on
                    // ThemeEntry.class.
                    ProtoParser<ThemeEntry> parser = PARSER;
                    if (parser == null) {
                        synchronized (ThemeEntry.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                // The same fixed answer as in ThemeConfig: case 6 always returns 1 and case 7
                // stores nothing.
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }


        public static final class ThemeEntryBuilder extends GeneratedMessage.GeneratedBuilder<ThemeEntry, ThemeEntryBuilder> implements MessageLite {
            public ThemeEntryBuilder(MethodType methodType) {
                super(ThemeEntry.getDefaultInstance());
            }
        }

        public static ThemeEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    private int bitField;
    private int primary;
    private int secondary;
    private int tertiary;

}
