/*
 * A lite-protobuf-style message with three private int fields and no accessors shown. A single
 * shared default instance is created and registered when the class loads. The runtime then reaches
 * the message through dispatch, which returns a new message, a builder, schema info, the default
 * instance or a lazily created parser, selected by a method type. The Builder always starts from
 * that default instance.
 */
package app.core2;

import app.core.NativeBridge;

public final class DeviceInfoMessage extends GeneratedMessage<DeviceInfoMessage, DeviceInfoMessage.Builder> implements MessageLite{
    private static final DeviceInfoMessage DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked lazy creation in dispatch publishes a fully built parser to
     * other threads.
     */
    private static volatile ProtoParser<DeviceInfoMessage> PARSER;
    private int primaryValue;
    private int secondaryValue;
    private int tertiaryValue;

    private DeviceInfoMessage() {}

    static {
        DEFAULT_INSTANCE = new DeviceInfoMessage();
        // Registration has to happen in the static initializer, so the instance exists before any
        // dispatch call can ask for it.
        GeneratedMessage.registerDefaultInstance(DeviceInfoMessage.class, DEFAULT_INSTANCE);
    }

    public static DeviceInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<DeviceInfoMessage, DeviceInfoMessage.Builder>  implements MessageLite {
        /**
         * The methodType argument is ignored; every builder wraps the shared default instance.
         */
        public Builder(MethodType methodType) {
            super(DeviceInfoMessage.getDefaultInstance());
        }
    }

    @Override
    public final Object dispatch(int i, Object msgServiceAccountCredential, Object msgLite) {
        // The first argument is 1-based, so 1 reads ordinalMap[0]. An unmapped value reaches the
        // default branch and throws.
        switch (MethodType.ordinalMap[i - 1]) {
            case 1:
                return new DeviceInfoMessage();
            case 2:
                return new DeviceInfoMessage.Builder(null);
            case 3:
                // Schema info built from three strings fetched by id from NativeBridge, followed
                // by a transformer instance.
                Object[] objArr = new Object[]{NativeBridge.getString(21088), NativeBridge.getString(21089), NativeBridge.getString(21090), NoOpTransformer.instance};
                DeviceInfoMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser<DeviceInfoMessage> protoParser = PARSER;
                // Double-checked locking: the unsynchronized read is the fast path. The second
                // read inside the lock stops two threads from each creating a parser.
                if (protoParser == null) {
                    synchronized (DeviceInfoMessage.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
