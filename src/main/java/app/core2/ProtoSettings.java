/*
 * Defines a message type with a nested Section message, each built around a shared default
 * instance that a static block registers with GeneratedMessage4. dynamicMethod takes a 1-based
 * method number and maps it through MethodSwitch.CASES to seven outcomes: a new instance, a new
 * builder, a RawMessageInfo3 built from the default instance, the default instance itself, a
 * lazily created shared parser, the byte 1, or null. Builders start from the default instance and
 * ignore their constructor argument.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProtoSettings extends GeneratedMessage4<ProtoSettings, ProtoSettings.Builder> implements MessageLiteOrBuilder {
    /**
     * Declared volatile so that the double-checked locking in case 5 hands other threads a fully
     * constructed parser.
     */
    private static volatile Parser<ProtoSettings> PARSER;

    /**
     * Created during class initialization. It is the object returned by case 4 and
     * getDefaultInstance, and it is also the seed for builders, the parser and the message info.
     */
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();

    private int bitField;

    private Section section;

    private Payload payload;

    public static final class Builder extends GeneratedMessage4.Builder<ProtoSettings, Builder>
            implements MessageLiteOrBuilder {
        /**
         * The methodSwitch argument is not used; dynamicMethod passes null.
         */
        public Builder(MethodSwitch methodSwitch) {
            super(ProtoSettings.getDefaultInstance());
        }
    }

    private ProtoSettings() {}

    @Override
    public final Object dynamicMethod(
            int method,
            Object arg0, Object arg1) {
        // Method 1 reads CASES[0]. A method of 0 or below throws ArrayIndexOutOfBoundsException
        // before the switch, and any mapped value outside 1 to 7 ends in
        // UnsupportedOperationException.
        switch (MethodSwitch.CASES[method - 1]) {
            case 1:
                return new ProtoSettings();
            case 2:
                return new Builder(null);
            // A new array and a new RawMessageInfo3 are built on every call; nothing is cached.
            case 3: {
                Object[] objects = {
                        NativeBridge.___78(29007), NativeBridge.___78(29008), NativeBridge.___78(29009),NativeBridge.___78(29010),

                };
                return new RawMessageInfo3(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // The field is read once into a local and the lock is taken only if it is null.
                // Re-reading it under the lock means two racing threads still create a single
                // parser.
                Parser<ProtoSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultParser<ProtoSettings>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Section extends
            GeneratedMessage4<Section, Section.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser<Section> PARSER;

        private static final Section DEFAULT_INSTANCE = new Section();

        private int bitField;

        private ProfileMessage timestamp;

        private ImageMetadata label;

        private int priority;

        private boolean required;

        private boolean enabled;

        public static final class Builder extends
                GeneratedMessage4.Builder<Section, Builder> implements MessageLiteOrBuilder {
            public Builder(MethodSwitch methodSwitch) {
                super(Section.getDefaultInstance());
            }
        }

        private Section() {}

        @Override
        public final Object dynamicMethod(
                int method,
                Object arg0, Object arg1) {
            // Uses the same dispatch as the outer class, but returns Section objects.
            switch (MethodSwitch.CASES[method - 1]) {
                case 1:
                    return new Section();
                case 2:
                    return new Builder(null);
                // Unlike the outer class, this array mixes NativeBridge values with Flags.VERIFIER
                // and has seven entries.
                case 3: {
                    Object[] objects = {
                            NativeBridge.___78(18346), NativeBridge.___78(18347), Flags.VERIFIER,
                            NativeBridge.___78(18348), NativeBridge.___78(18349),NativeBridge.___78(18350),NativeBridge.___78(18351),

                    };
                    return new RawMessageInfo3(
                            DEFAULT_INSTANCE,
                            "",
                            objects);
                }
                case 4:
                    return DEFAULT_INSTANCE;
                case 5: {
                    Parser<Section> parser = PARSER;
                    if (parser == null) {
                        synchronized (Section.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultParser<Section>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        static {
            // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned
            // when it is registered here.
            GeneratedMessage4.registerDefaultInstance(Section.class, DEFAULT_INSTANCE);
        }
        public static Section getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    static {
        GeneratedMessage4.registerDefaultInstance(
                ProtoSettings.class, DEFAULT_INSTANCE);
    }
    /**
     * Returns the same object as case 4 of dynamicMethod.
     */
    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private int version;
}
