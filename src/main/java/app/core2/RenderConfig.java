/*
 * A protocol-buffer-lite style message with many sub-message fields, a scan mode number, an
 * enabled flag and a repeated attribute list. dynamicMethod answers the generated-message
 * runtime's requests for a new instance, a builder, the schema, the default instance, the parser
 * and the initialisation state. The static setters write a field and mark it present in bitField0
 * or bitField1; RenderConfigBuilder calls them on its own instance after copy-on-write. A single
 * default instance is created and registered when the class loads.
 */
package app.core2;

import app.core.NativeBridge;

public final class RenderConfig extends GeneratedMessage.ExtendableMessage<RenderConfig, RenderConfig.RenderConfigBuilder> implements MessageLite {
    private SettingsMessage2 settingsMessage2;
    private boolean enabled;
    private RecognitionSettings recognitionSettings;
    private ConfigMessage8 configMessage8;
    private SettingsMessage6 settingsMessage6;
    private ResultMessage3 resultMessage3;
    private SettingsMessage settingsMessage;
    private ProtoMessage12 protoMessage12;
    /**
     * Holds the number of a ScanMode rather than the enum constant, since setScanMode stores
     * getNumber().
     */
    private int scanMode;
    private ResultMessage resultMessage;
    private ProtoMessage10 protoMessage10;
    private ProtoMessage9 protoMessage9;
    private ThemeConfig themeConfig;
    private ProtoMessage13 protoMessage13;
    private ProtoMessage6 protoMessage6;
    private ItemData itemData;
    private ProtoMessage11 protoMessage11;
    private Settings3 settings3;
    private ConfigMessage5 configMessage5;
    private DocumentLayout documentLayout;
    private ProtoMessage15 protoMessage15;
    private VersionMessage versionMessage;
    private ProtoMessage16 protoMessage16;
    private FrameInfo frameInfo;
    private ConfigProto4 configProto4;
    private ProtoDataMessage protoDataMessage;
    private ResultMessage2 resultMessage2;
    private ConfigMessage6 configMessage6;
    private ConfigMessage4 configMessage4;
    private ConfigMessage7 configMessage7;
    private ProtoMessage3 protoMessage3;
    private OptionsMessage optionsMessage;
    private ClientInfo2 clientInfo2;
    private ConfigMessage9 configMessage9;
    private ScanFrameProto scanFrameProto;
    /**
     * Cached initialisation state; it starts at 2, case 6 of dynamicMethod returns it as a Byte,
     * and case 7 overwrites it.
     */
    private byte memoizedIsInitialized;
    private SettingsMessage4 settingsMessage4;
    private SettingsMessage5 settingsMessage5;
    private ScanConfig scanConfig;
    private ProtoMessage7 protoMessage7;
    private ConfigMessage3 configMessage3;
    private ConfigMessage2 configMessage2;
    private ProtoMessage4 protoMessage4;
    private ProtoMessage5 protoMessage5;
    private ProtoMessage2 protoMessage2;
    private ConfigMessage configMessage;
    /**
     * Presence bits set by the static setters: in bitField0, 1 marks clientInfo2, 2 scanMode, 4
     * enabled and 512 protoMessage9; in bitField1, 128 marks configMessage7.
     */
    private int bitField0;
    private int bitField1;
    /**
     * Starts as the shared empty list from ProtoLists rather than null.
     */
    private ProtobufList<Attribute> attributes;
    private ProtoMessage14 protoMessage14;
    private ProtoMessage8 protoMessage8;
    private SettingsMessage3 settingsMessage3;
    private RenderConfig() {
        this.memoizedIsInitialized = (byte) 2;
        this.attributes = ProtoLists.emptyProtobufList();
    }

    static {
        // Builds the default instance once at class load and registers it with GeneratedMessage,
        // so the runtime can look it up by class.
        RenderConfig renderConfig;
        renderConfig = new RenderConfig();
        DEFAULT_INSTANCE = renderConfig;
        GeneratedMessage.registerDefaultInstance(RenderConfig.class, renderConfig);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is 1-based and mapped through MethodType.switchMap to one of seven cases; any
        // other value throws UnsupportedOperationException.
        switch (MethodType.switchMap[method - 1]) {
            case 1:
                // Case 1 creates a fresh empty message, and case 2 creates a builder that starts
                // from the default instance.
                return new RenderConfig();
            case 2:
                return new RenderConfigBuilder(null);
            case 3:
                // Schema data for the runtime: NativeBridge strings interleaved with
                // Converters.CONVERTER and Attribute.class, the element type of the attributes
                // list.
                final Object[] objects = {
                        NativeBridge.getString(27003), NativeBridge.getString(27004), NativeBridge.getString(27005), NativeBridge.getString(27006), Converters.CONVERTER,
                        NativeBridge.getString(27007), NativeBridge.getString(27008), NativeBridge.getString(27009), NativeBridge.getString(27010), NativeBridge.getString(27011),
                        NativeBridge.getString(27012), NativeBridge.getString(27013), NativeBridge.getString(27014), NativeBridge.getString(27015), NativeBridge.getString(27016),
                        NativeBridge.getString(27017), NativeBridge.getString(27018), NativeBridge.getString(27019), NativeBridge.getString(27020), NativeBridge.getString(27021),
                        NativeBridge.getString(27022), NativeBridge.getString(27023), NativeBridge.getString(27024), NativeBridge.getString(27025), NativeBridge.getString(27026),
                        NativeBridge.getString(27027), NativeBridge.getString(27028), NativeBridge.getString(27029), NativeBridge.getString(27030), NativeBridge.getString(27031),
                        NativeBridge.getString(27032), NativeBridge.getString(27033), NativeBridge.getString(27034), NativeBridge.getString(27035), NativeBridge.getString(27036),
                        NativeBridge.getString(27037), NativeBridge.getString(27038), NativeBridge.getString(27039), NativeBridge.getString(27040), NativeBridge.getString(27041),
                        NativeBridge.getString(27042), NativeBridge.getString(27043), NativeBridge.getString(27044), Attribute.class, NativeBridge.getString(27045), NativeBridge.getString(27046),
                        NativeBridge.getString(27047), NativeBridge.getString(27048), NativeBridge.getString(27049), NativeBridge.getString(27050), NativeBridge.getString(27051),
                        NativeBridge.getString(27052), NativeBridge.getString(27053)
                };
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser<RenderConfig> parser;
                parser = PARSER;
                // Double-checked locking: the volatile PARSER is read without a lock and then read
                // again under the class lock. Concurrent callers therefore create at most one
                // parser, and all of them get the same one.
                if (parser == null) {
                    synchronized (RenderConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 7:
                // Case 7 records an outcome: a null arg0 stores 0, and anything else stores 1.
                this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static RenderConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RenderConfigBuilder newBuilder() {
        return (RenderConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RenderConfigBuilder newBuilder(RenderConfig prototype) {
        GeneratedMessage.GeneratedBuilder builder = DEFAULT_INSTANCE.createBuilder();
        // Merges the prototype's fields into the new builder before it is returned.
        builder.mergeFrom(prototype);
        return (RenderConfigBuilder) builder;
    }

    private static final RenderConfig DEFAULT_INSTANCE;
    private static volatile ProtoParser<RenderConfig> PARSER;

    public final ClientInfo2 getClientInfo2() {
        ClientInfo2 clientInfo2;
        clientInfo2 = this.clientInfo2;
        // An unset field reads as ClientInfo2's default instance rather than null.
        if (clientInfo2 == null) {
            clientInfo2 = ClientInfo2.getDefaultInstance();
        }
        return clientInfo2;
    }

    public static void setProtoMessage9(RenderConfig renderConfig, ProtoMessage9 protoMessage9Arg) {
        if (renderConfig == null) {
            // throw null raises a NullPointerException, so a null target fails before anything is
            // written.
            throw null;
        }
        // getClass is called only to throw a NullPointerException on a null value; the field and
        // its presence bit then stay unchanged.
        protoMessage9Arg.getClass();
        renderConfig.protoMessage9 = protoMessage9Arg;
        renderConfig.bitField0 |= 512;
    }

    public static void setClientInfo2(RenderConfig renderConfig, ClientInfo2 clientInfo2Arg) {
        if (renderConfig == null) {
            throw null;
        }
        clientInfo2Arg.getClass();
        renderConfig.clientInfo2 = clientInfo2Arg;
        renderConfig.bitField0 |= 1;
    }

    public static void setConfigMessage7(RenderConfig renderConfig, ConfigMessage7 configMessage7Arg) {
        if (renderConfig == null) {
            throw null;
        }
        configMessage7Arg.getClass();
        renderConfig.configMessage7 = configMessage7Arg;
        renderConfig.bitField1 |= 128;
    }

    public static void setScanMode(RenderConfig renderConfig, ScanMode scanModeValue) {
        if (renderConfig == null) {
            throw null;
        }
        // A null scanModeValue throws at getNumber before the presence bit is set.
        renderConfig.scanMode = scanModeValue.getNumber();
        renderConfig.bitField0 |= 2;
    }


    public static void setEnabled(RenderConfig renderConfig, boolean value) {
        // There is no explicit null check here; a null renderConfig throws at this first field
        // access, before enabled is written.
        renderConfig.bitField0 |= 4;
        renderConfig.enabled = value;
    }

    /**
     * Mutable front for RenderConfig: each setter makes the instance writable, calls the matching
     * static setter and returns this for chaining.
     */
    public static final class RenderConfigBuilder extends GeneratedMessage.ExtendableBuilder<RenderConfig, RenderConfig.RenderConfigBuilder> implements MessageLite {
        public RenderConfigBuilder(MethodType methodType) {
            super(RenderConfig.getDefaultInstance());
        }

        private RenderConfigBuilder() {
            super(RenderConfig.getDefaultInstance());
        }

        public final RenderConfig.RenderConfigBuilder setProtoMessage9(ProtoMessage9.Builder builderForValue) {
            // Once build has handed out the instance, copyOnWrite gives the builder a fresh copy,
            // so the built message is not changed by this setter.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            // The builder argument is built first, and the message it produces is what gets
            // stored.
            RenderConfig.setProtoMessage9((RenderConfig) this.instance, (ProtoMessage9) ((GeneratedMessage) builderForValue.build()));
            return this;
        }

        public final RenderConfig.RenderConfigBuilder setProtoMessage9(ProtoMessage9 value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            RenderConfig.setProtoMessage9((RenderConfig) this.instance, value);
            return this;
        }

        public final RenderConfig.RenderConfigBuilder setClientInfo2(ClientInfo2.ClientInfoBuilder builderForValue) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            RenderConfig.setClientInfo2((RenderConfig) this.instance, (ClientInfo2) ((GeneratedMessage) builderForValue.build()));
            return this;
        }

        public final RenderConfig.RenderConfigBuilder setConfigMessage7(ConfigMessage7.Builder builderForValue) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            RenderConfig.setConfigMessage7((RenderConfig) this.instance, (ConfigMessage7) ((GeneratedMessage) builderForValue.build()));
            return this;
        }

        public final RenderConfig.RenderConfigBuilder setEnabled(boolean value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            RenderConfig.setEnabled((RenderConfig) this.instance, value);
            return this;
        }
    }

}
