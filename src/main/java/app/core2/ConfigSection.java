/*
 * Defines a message class with an int field zzc and three message fields, following the
 * GeneratedMessage3 pattern. It has a registered default instance and a builder that starts from
 * that instance. Its dynamicMethod turns a method code into a new instance, the field info, the
 * default instance, a lazily built parser or a constant byte.
 */
package app.core2;

import app.core.NativeBridge;

public final class ConfigSection extends GeneratedMessage3<ConfigSection, ConfigSection.ConfigSectionBuilder> implements MessageLiteMarker {
    private static final ConfigSection DEFAULT_INSTANCE;
    private static volatile MessageParser<ConfigSection> PARSER;
    // Field names are resolved by name through the message info.
    private int zzc;
    private DeviceInfoProto zzd;
    private SessionInfoProto zze;
    private AppInfoProto zzf;

    private ConfigSection() {
    }

    static {
        ConfigSection defaultInstance = new ConfigSection();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage3.registerDefaultInstance(ConfigSection.class, defaultInstance);
    }

    @Override // app.core2.GeneratedMessage3
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodToInvoke.SWITCH_MAP[method - 1]) {
            case 1:
                return new ConfigSection();
            case 2:
                return new ConfigSectionBuilder(null);
            case 3:
                // Four entries, one for each instance field of this class.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(21110), NativeBridge.___78(21111), NativeBridge.___78(21112), NativeBridge.___78(21113)});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Double-checked locking on ConfigSection.class with the volatile PARSER, so only
                // one parser is ever stored.
                MessageParser<ConfigSection> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigSection.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage3.DefaultInstanceProvider<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                // The same byte 1 for every instance.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ConfigSection getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class ConfigSectionBuilder extends GeneratedMessage3.GeneratedBuilder<ConfigSection, ConfigSectionBuilder> implements MessageLiteMarker {
        public ConfigSectionBuilder(MethodToInvoke marker) {
            // Ignores the marker, so every builder starts from the shared default instance.
            super(ConfigSection.getDefaultInstance());
        }
    }
}
