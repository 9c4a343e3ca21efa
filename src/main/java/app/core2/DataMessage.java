/*
 * Declares an outer message type and a nested DataDetail type built on the same pattern. Each type
 * keeps one default instance, built and registered at class load, and a builder seeded from that
 * default. Each also has a dynamicMethod that answers a 1-based selector mapped through
 * MethodToInvoke2.SWITCH_MAP. The outer type holds a DataDetail in its detail field, next to a
 * count and a Payload.
 */
package app.core2;

import app.core.NativeBridge;

public final class DataMessage extends GeneratedMessage4<DataMessage,
                DataMessage.DataMessageBuilder> implements MessageLiteOrBuilder {
    private static final DataMessage defaultInstance;
    private static volatile Parser<DataMessage> parser;
    private int bitField;
    private int count;
    private DataDetail detail;
    private Payload extra;

    static {
        DataMessage defaultInstance2 = new DataMessage();
        defaultInstance = defaultInstance2;
        registerDefaultInstance(DataMessage.class, defaultInstance2);
    }

    private DataMessage() {
    }

    public static DataMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Nested message with its own static default, parser cache and builder. Its statics initialise
     * when DataDetail itself is first used, not when DataMessage loads.
     */
    public static final class DataDetail extends GeneratedMessage4<DataDetail, DataDetail.DataDetailBuilder> implements MessageLiteOrBuilder {
        private static final DataDetail defaultInstance;
        private static volatile Parser<DataDetail> parser;
        private int bitField;
        private ImageMetadata config;
        private boolean enabled;
        private DeviceSettings payload;
        private int version;

        static {
            DataDetail defaultInstance2 = new DataDetail();
            defaultInstance = defaultInstance2;
            registerDefaultInstance(DataDetail.class, defaultInstance2);
        }

        private DataDetail() {
        }

        public static DataDetail getDefaultInstance() {
            return defaultInstance;
        }

        public static final class DataDetailBuilder extends Builder<DataDetail, DataDetailBuilder> implements
                        MessageLiteOrBuilder {
            /**
             * The MethodToInvoke2 argument is ignored, and dynamicMethod passes null; the builder
             * always starts from DataDetail's default instance.
             */
            public DataDetailBuilder(MethodToInvoke2 o) {
                super(DataDetail.getDefaultInstance());
            }
        }

        @java.lang.Override
        public final Object dynamicMethod(int method, Object obj, Object obj2) {
            switch (MethodToInvoke2.SWITCH_MAP[method - 1]) {
                case 1:
                    return new DataDetail();
                case 2:
                    return new DataDetailBuilder(null);
                case 3:
                    // Unlike the outer type's array of four strings, this field-description array
                    // holds five NativeBridge strings, with Flags.INSTANCE in third position.
                    return new RawMessageInfo3(defaultInstance, "", new Object[]{NativeBridge.getString(15678), NativeBridge.getString(15679), Flags.INSTANCE, NativeBridge.getString(15680), NativeBridge.getString(15681), NativeBridge.getString(15682)});
                case 4:
                    return defaultInstance;
                case 5:
                    // Double-checked locking: the volatile read lets later calls skip the lock
                    // once a parser exists. The second read inside the lock stops two racing
                    // threads from each installing their own DefaultParser.
                    Parser<DataDetail> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (DataDetail.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                parser2 = new DefaultParser<>(defaultInstance);
                                parser = parser2;
                            }
                        }
                    }
                    return parser2;
                // Cases 6 and 7 give fixed answers, the byte 1 and null; no case reads obj or
                // obj2.
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
            }
            throw new UnsupportedOperationException();
        }
    }

    @java.lang.Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // A selector below 1 or beyond SWITCH_MAP's length throws ArrayIndexOutOfBoundsException
        // before the switch. A mapped value other than 1 to 7 falls through to
        // UnsupportedOperationException.
        switch (MethodToInvoke2.SWITCH_MAP[method - 1]) {
            case 1:
                return new DataMessage();
            case 2:
                return new DataMessageBuilder(null);
            case 3:
                return new RawMessageInfo3(defaultInstance, "", new Object[]{NativeBridge.getString(24090), NativeBridge.getString(24091), NativeBridge.getString(24092), NativeBridge.getString(24093)});
            case 4:
                return defaultInstance;
            case 5:
                Parser<DataMessage> parser2 = parser;
                if (parser2 == null) {
                    synchronized (DataMessage.class) {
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

    public static final class DataMessageBuilder extends Builder<DataMessage, DataMessageBuilder> implements
                    MessageLiteOrBuilder {
        public DataMessageBuilder(MethodToInvoke2 methodToInvoke2) {
            super(DataMessage.getDefaultInstance());
        }

    }
}
