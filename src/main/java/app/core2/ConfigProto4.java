/*
 * Message type in the protocol-buffer-lite style, with three sub-message fields and a presence bit
 * field; its behaviour is supplied through dynamicMethod rather than per-field code. The static
 * block creates one default instance and registers it with GeneratedMessage during class
 * initialization. The parser is created lazily and shared by all callers.
 */
package app.core2;

import app.core.NativeBridge;

public final class ConfigProto4 extends GeneratedMessage<ConfigProto4, ConfigProto4.Builder> implements MessageLite {
    private static final ConfigProto4 DEFAULT_INSTANCE;
    /**
     * Written once under the class lock in dynamicMethod; volatile so a thread that reads it
     * non-null also sees a fully built parser.
     */
    private static volatile ProtoParser<ConfigProto4> PARSER;
    private int bitField;
    private KeyInfo keyInfo;
    private ParamsInfo paramsInfo;
    private UserInfo userInfo;

    private ConfigProto4() {}

    static {
        DEFAULT_INSTANCE = new ConfigProto4();
        GeneratedMessage.registerDefaultInstance(ConfigProto4.class, DEFAULT_INSTANCE);
    }

    public static ConfigProto4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodType, Object firstArg, Object secondArg) {
        // methodType is 1-based and is translated through the MethodType.a table before the
        // switch. Results outside 1 to 7 throw UnsupportedOperationException.
        switch (MethodType.a[methodType - 1]) {
            case 1:
                return new ConfigProto4();

            case 2:
                return new Builder(null);

            case 3:
                // The message info pairs the default instance with an empty string and four values
                // obtained from NativeBridge.
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{NativeBridge.getString(16839), NativeBridge.getString(16840), NativeBridge.getString(16841), NativeBridge.getString(16842)}
                );

            case 4:
                return DEFAULT_INSTANCE;

            case 5: {
                ProtoParser<ConfigProto4> parser;
                // Double-checked locking: the unlocked read skips the lock once PARSER is set, and
                // the second read under the lock ensures only one parser is created.
                if ((parser = ConfigProto4.PARSER) == null) {
                    synchronized (ConfigProto4.class) {
                        if ((parser = ConfigProto4.PARSER) == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            ConfigProto4.PARSER = parser;
                        }
                    }
                }

                return parser;
            }

            case 6:

                return Byte.valueOf((byte) 1);

            case 7:

                return null;

            default:
                break;
            }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<ConfigProto4,ConfigProto4.Builder> implements MessageLite {
        /**
         * The argument is not read; every builder starts from the shared default instance.
         */
        public Builder(MethodType methodType) {
            super(ConfigProto4.getDefaultInstance());
        }

    }
}
