/*
 * Defines a protobuf-lite message that holds a repeated list of nested Entry messages, and Entry
 * itself, with string, int and long fields. Each class creates and registers one default instance
 * when it initializes. The runtime drives everything else through dynamicMethod, which returns new
 * instances or builders, schema info, the default instance, or a lazily created shared parser.
 */
package app.core2;

import app.core.NativeBridge;

/**
 * Message holding a list of entries.
 */
public final class SettingsMessage3 extends GeneratedMessageLite<SettingsMessage3, SettingsMessage3.Builder> implements MessageLiteOrBuilder {
    // Settings items list
    private ProtobufList<Entry> items = ProtobufArrayList.emptyList();

    /**
     * Private, so instances come only from the static initializer and dynamicMethod case 1.
     */
    private SettingsMessage3() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SettingsMessage3, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            // A builder starts from the default instance, so creating one first runs
            // SettingsMessage3's static initialization.
            super(SettingsMessage3.getDefaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Maps the runtime's operation code to the case handled below
        switch (MethodSwitchMap.cases[method - 1]) {
            // Cases 1 and 2 return fresh, unshared objects; a new message starts with items set to
            // the empty list.
            case 1: {
                return new SettingsMessage3();
            }
            case 2: {
                return new Builder();
            }
            case 3: {
                // Entry.class tells the runtime which message type the list elements have.
                Object[] objects = new Object[]{
                    NativeBridge.getString(18345), Entry.class
                };
                String info =
                    "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                // The volatile PARSER is read once without the lock, then re-read under the class
                // lock. If two threads both see null, only the first creates the parser and the
                // second reuses it.
                Parser<SettingsMessage3> parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<SettingsMessage3>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case 6: {
                // Case 6 returns the byte 1 and case 7 returns null; neither reads arg0 or arg1.
                return (byte) 1;
            }
            case 7: {
                return null;
            }
        }
        // Reached for any mapped value outside 1 to 7. A method of 0 would index -1 and throw
        // ArrayIndexOutOfBoundsException before this line.
        throw new UnsupportedOperationException();
    }

    private static final SettingsMessage3 DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SettingsMessage3();
        // Registration lets the runtime find the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage3.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until case 5 first runs. Being volatile, the unlocked read there sees a fully
     * built parser.
     */
    private static volatile Parser<SettingsMessage3> PARSER;

    /**
     * Individual setting entry
     */
    public static final class Entry
        extends GeneratedMessageLite<Entry, Entry.EntryBuilder>
        implements MessageLiteOrBuilder {
        private Entry() {
        }

        public static final class EntryBuilder
            extends GeneratedMessageLite.Builder<Entry, EntryBuilder>
            implements MessageLiteOrBuilder {
            private EntryBuilder() {
                super(Entry.getDefaultInstance());
            }
        }

        /**
         * Same case layout as the outer dynamicMethod; case 3 instead lists five resolved names
         * and no class.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final Object dynamicMethod(int method, Object arg0, Object arg1) {
            // Maps the runtime's operation code to the case handled below
            switch (MethodSwitchMap.cases[method - 1]) {
                case 1: {
                    return new Entry();
                }
                case 2: {
                    return new EntryBuilder();
                }
                case 3: {
                    Object[] objects = new Object[]{
                        NativeBridge.getString(19915), NativeBridge.getString(19916),
                        NativeBridge.getString(19917), NativeBridge.getString(19918), NativeBridge.getString(19919)
                    };
                    String info =
                        "";
                    return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 4: {
                    return DEFAULT_INSTANCE;
                }
                case 5: {
                    // Inside Entry, PARSER and DEFAULT_INSTANCE resolve to Entry's own fields,
                    // which shadow the outer ones. Locking on Entry.class keeps the two parsers
                    // independent.
                    Parser<Entry> parser = PARSER;
                    if (parser == null) {
                        synchronized (Entry.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Entry>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case 6: {
                    return (byte) 1;
                }
                case 7: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final Entry DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Entry();
            GeneratedMessageLite.registerDefaultInstance(Entry.class, DEFAULT_INSTANCE);
        }

        public static Entry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private int bitField0_;
        private String requestInfo_ = NativeBridge.getString(19914);

        /**
         * Field initializers run in textual order, so requestParameters_ starts as the same string
         * already assigned to requestInfo_.
         */
        private String requestParameters_ = requestInfo_;

        private int requestType_;

        private long ttsid_;

        private static volatile Parser<Entry> PARSER;
    }
}
