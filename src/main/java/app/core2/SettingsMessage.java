/*
 * A message type with three sub-message fields and a bit field, whose behavior all runs through
 * one dispatch method. A single default instance is created and registered when the class loads,
 * and the parser is created lazily and then shared.
 */
package app.core2;

import app.core.NativeBridge;

public final class SettingsMessage extends GeneratedMessage<SettingsMessage, SettingsMessage.Builder> implements MessageLite {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    private CameraInfo primary;
    private DeviceInfoMessage secondary;
    private BarcodeOptions tertiary;
    private static volatile ProtoParser<SettingsMessage> parser;

    @Override
    public final Object dispatch(int method, Object argument, Object extra) {
        // The method number is mapped through MethodSwitch.cases. Case 1 falls out of the switch
        // and returns a new empty message, and any unmapped case throws
        // UnsupportedOperationException.
        switch (MethodSwitch.cases[method - 1]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 7: {
                return null;
            }
            case 6: {
                return (byte)1;
            }
            case 5: {
                // Uses double-checked locking: the volatile field is read once without the lock
                // and again inside it, so concurrent first calls store only one parser.
                ProtoParser protoParser = parser;
                if (protoParser != null) return protoParser;
                synchronized (SettingsMessage.class) {
                    protoParser = parser;
                    if (protoParser != null) return protoParser;
                    protoParser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                    parser = protoParser;
                    return protoParser;
                }
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                Object[] objects = new Object[]{NativeBridge.getString(10368), NativeBridge.getString(10369), NativeBridge.getString(10370), NativeBridge.getString(10371)};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 2: {
                return new Builder(null);
            }
            case 1: 
        }
        return new SettingsMessage();
    }

    private SettingsMessage() {
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SettingsMessage settingsMessage;
        DEFAULT_INSTANCE = settingsMessage = new SettingsMessage();
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    /**
     * The MethodSwitch argument is ignored, and every builder starts from the default instance.
     */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<SettingsMessage, Builder> implements MessageLite {
        public Builder(MethodSwitch methodSwitch) {
            super(SettingsMessage.getDefaultInstance());
        }
    }
}
