/*
 * Two generated message classes, an outer settings message and a nested section message. Each has
 * a shared default instance, a lazily built parser and a builder that starts from that default.
 * Neither class has accessors or setters here, so their fields are filled and read through the
 * schema and parser that dispatch returns. Each static block builds the default instance and
 * registers it by class. dispatch gives the runtime new instances, builders, schema, the parser
 * and fixed values by method id.
 */
package app.core2;

import app.core.NativeBridge;

public final class SettingsMessage5 extends GeneratedMessage3<SettingsMessage5, SettingsMessage5.SettingsBuilder> implements MessageLiteMarker {
    private static final SettingsMessage5 defaultInstance;
    private static volatile MessageParser<SettingsMessage5> parserCache;
    private int bitField;
    private TimingProto extras;
    private int pageCount;
    private SectionMessage section;

    public static final class SectionMessage extends GeneratedMessage3<SectionMessage, SectionMessage.SectionBuilder> implements MessageLiteMarker {
        private static final SectionMessage defaultInstance;
        private static volatile MessageParser<SectionMessage> parserCache;
        private int bitField;
        private DimensionProto footer;
        private AppInfoProto header;
        private int pageNumber;
        private boolean visible;

        private SectionMessage() {
        }

        public static SectionMessage getDefaultInstance() {
            return defaultInstance;
        }

        static {
            // Built and registered when SectionMessage itself loads, which Java does separately
            // from the outer class's static block.
            SectionMessage sectionMessage = new SectionMessage();
            defaultInstance = sectionMessage;
            GeneratedMessage3.registerDefaultInstance(SectionMessage.class, sectionMessage);
        }

        public static final class SectionBuilder extends GeneratedMessage3.GeneratedBuilder<SectionMessage, SectionBuilder> implements MessageLiteMarker {
            /**
             * Every section builder wraps the section's default instance when it is created.
             */
            public SectionBuilder(MethodToInvoke methodToInvoke) {
                super(SectionMessage.getDefaultInstance());
            }
        }

        @Override
        public final Object dispatch(int i, Object argument, Object extra) {
            // i is 1-based: methodIds[i - 1] maps it to the case number.
            switch (MethodToInvoke.methodIds[i - 1]) {
                case 1:
                    return new SectionMessage();
                case 2:
                    return new SectionBuilder(null);
                case 3:
                    // DefaultInstance.INSTANCE appears as one schema entry next to the
                    // NativeBridge lookups.
                    Object[] objects = {NativeBridge.___78(18645), NativeBridge.___78(18646), DefaultInstance.INSTANCE, NativeBridge.___78(18647), NativeBridge.___78(18648), NativeBridge.___78(18649)};
                    SectionMessage sectionMessage = defaultInstance;
                    return new RawMessageInfo(sectionMessage, "", objects);
                case 4:
                    return defaultInstance;
                case 5:
                    // Double-checked locking: the volatile read skips the lock once a parser
                    // exists, and the second read inside the lock stops two threads from each
                    // creating one.
                    MessageParser<SectionMessage> messageParser = parserCache;
                    if (messageParser == null) {
                        synchronized (SectionMessage.class) {
                            messageParser = parserCache;
                            if (messageParser == null) {
                                messageParser = new GeneratedMessage3.DefaultInstanceProvider<>(defaultInstance);
                                parserCache = messageParser;
                            }
                        }
                    }
                    return messageParser;
                case 6:
                    // Case 6 always gives 1 and case 7 always gives null, whatever argument and
                    // extra hold.
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Returns the object built in the static block, so every call gives the same instance that
     * dispatch returns for case 4.
     */
    public static SettingsMessage5 getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Wraps the outer default instance, just as SectionBuilder wraps the section default.
     */
    public static final class SettingsBuilder extends GeneratedMessage3.GeneratedBuilder<SettingsMessage5, SettingsBuilder> implements MessageLiteMarker {
        public SettingsBuilder(MethodToInvoke methodToInvoke) {
            super(SettingsMessage5.getDefaultInstance());
        }
    }

    @Override
    public final Object dispatch(int i, Object argument, Object extra) {
        switch (MethodToInvoke.methodIds[i - 1]) {
            case 1:
                return new SettingsMessage5();
            case 2:
                return new SettingsBuilder(null);
            case 3:
                // Four schema entries for the outer message, compared with six for the nested one.
                Object[] objects = {NativeBridge.___78(4490), NativeBridge.___78(4491), NativeBridge.___78(4492), NativeBridge.___78(4493)};
                SettingsMessage5 settingsMessage5 = defaultInstance;
                return new RawMessageInfo(settingsMessage5, "", objects);
            case 4:
                return defaultInstance;
            case 5:
                MessageParser<SettingsMessage5> messageParser = parserCache;
                if (messageParser == null) {
                    synchronized (SettingsMessage5.class) {
                        messageParser = parserCache;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessage3.DefaultInstanceProvider<>(defaultInstance);
                            parserCache = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Private, so within this code new instances come only from the static block and from dispatch
     * case 1.
     */
    private SettingsMessage5() {
    }

    static {
        // The final field is assigned before registration; getDefaultInstance and dispatch both
        // return it.
        SettingsMessage5 settingsMessage5 = new SettingsMessage5();
        defaultInstance = settingsMessage5;
        GeneratedMessage3.registerDefaultInstance(SettingsMessage5.class, settingsMessage5);
    }
}
