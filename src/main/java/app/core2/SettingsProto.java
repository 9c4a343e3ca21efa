/*
 * Protobuf-lite style message with a string label and an int version; its shared default instance
 * is created and registered when the class loads. The runtime drives it through dynamicMethod,
 * which maps a 1-based method number through MethodKind.ordinalMap and returns a new message, a
 * builder, schema info, the default instance or the parser.
 */
package app.core2;

import app.core.NativeBridge;

public final class SettingsProto extends LiteMessage<SettingsProto, SettingsProto.Builder> implements MessageView {
    private static final SettingsProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<SettingsProto> parser;
    private int bitField;
    private String label;
    private int version;

    public static final class Builder extends LiteMessage.GeneratedBuilder<SettingsProto, SettingsProto.Builder> implements MessageView {
        public Builder(MethodKind methodKind) {
            // Every builder starts from the shared default instance.
            super(SettingsProto.getDefaultInstance());
        }
    }

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        LiteMessage.registerDefaultInstance(SettingsProto.class, settingsProto);
    }

    private SettingsProto() {
        this.label = NativeBridge.___78(27933);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // i is 1-based, so i = 1 reads ordinalMap[0]; a mapped value outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (MethodKind.ordinalMap[i - 1]) {
            case 1:
                return new SettingsProto();
            case 2:
                return new SettingsProto.Builder(null);
            case 3:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(27934), NativeBridge.___78(27935), NativeBridge.___78(27936)});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile field creates the parser once and returns
                // the same one afterwards.
                ProtoParser<SettingsProto> parser2 = parser;
                if (parser2 == null) {
                    synchronized (SettingsProto.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
