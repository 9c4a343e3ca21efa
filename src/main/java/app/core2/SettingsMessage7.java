/*
 * Declares a message type holding header, meta and settings sub-messages behind a bit field. It
 * has one default instance, registered at class load, and a builder that starts from it.
 * dynamicMethod is the only entry point for new instances and builders, the field description, the
 * default and the cached parser. It rejects selectors it does not map.
 */
package app.core2;

import app.core.NativeBridge;

public final class SettingsMessage7 extends GeneratedMessage4<SettingsMessage7,
                SettingsMessage7.SettingsBuilder> implements MessageLiteOrBuilder {
    private static final SettingsMessage7 defaultInstance;
    private static volatile Parser<SettingsMessage7> parser;
    private int bitField;
    private HeaderMessage header;
    private MetaMessage meta;
    private ImageMetadata settings;

    static {
        SettingsMessage7 defaultInstance2 = new SettingsMessage7();
        defaultInstance = defaultInstance2;
        registerDefaultInstance(SettingsMessage7.class, defaultInstance2);
    }

    private SettingsMessage7() {
    }

    public static SettingsMessage7 getDefaultInstance() {
        return defaultInstance;
    }

    public static final class SettingsBuilder extends Builder<SettingsMessage7, SettingsBuilder> implements
                    MessageLiteOrBuilder {
        public SettingsBuilder(MethodToInvoke2 o) {
            super(SettingsMessage7.getDefaultInstance());
        }
    }

    @java.lang.Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        switch (MethodToInvoke2.SWITCH_MAP[method - 1]) {
            case 1:
                return new SettingsMessage7();
            case 2:
                return new SettingsBuilder(null);
            case 3:
                // The field description pairs the default instance with an empty string and four
                // NativeBridge strings, in this order.
                return new RawMessageInfo3(defaultInstance, "", new Object[]{NativeBridge.getString(23115), NativeBridge.getString(23116), NativeBridge.getString(23117), NativeBridge.getString(23118)});
            case 4:
                return defaultInstance;
            case 5:
                // parser is created at most once: the volatile field publishes it to other
                // threads, and the re-read under the class lock keeps racing callers from both
                // creating one.
                Parser<SettingsMessage7> parser2 = parser;
                if (parser2 == null) {
                    synchronized (SettingsMessage7.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultParser<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            case 6:
                return (byte) 1;
            case 7:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
