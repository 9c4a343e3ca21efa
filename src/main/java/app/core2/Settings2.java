/*
 * Lite protobuf-style message whose operations all run through dynamicMethod, keyed by an index
 * that DynamicMethods.ORDINALS maps to cases 1 to 7; the nested Section message follows the same
 * scheme. Each class creates and registers its one default instance in a static block, which Java
 * runs before getDefaultInstance can return it, and builders start from that instance. Each class
 * creates its parser lazily, at most once, under its own class lock.
 */
package app.core2;

import app.core.NativeBridge;

/**
 * Lite protobuf message with a nested {@link Section} message.
 */
public final class Settings2 extends
        GeneratedMessage4<Settings2, Settings2.Builder> implements
        MessageContract {
    /**
     * Private, so within this class instances come only from the static block and case 1 of
     * dynamicMethod.
     */
    private Settings2() {
    }

    public static Settings2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessage4.Builder<
                    Settings2, Builder> implements
            MessageContract {
        /**
         * The tag argument is ignored; calling getDefaultInstance initializes Settings2 first, so
         * the builder always starts from the registered instance.
         */
        public Builder(DynamicMethods tag) {
            super(Settings2.getDefaultInstance());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            int method,
            Object arg0, Object arg1) {
        // Dispatches on the generated-message operation index.
        switch (DynamicMethods.ORDINALS[method - 1]) {
            // method is 1-based: ORDINALS[method - 1] picks the case, so 0 or an index past the
            // array's end throws ArrayIndexOutOfBoundsException instead of reaching a case.
            case 1: {
                return new Settings2();
            }
            case 2: {
                return new Builder(null);
            }
            case 3: {
                // Four entries, matching the four instance fields zzc to zzf, passed with the
                // default instance to MessageSchemaInfo.
                Object[] objects = new Object[]{
                        NativeBridge.___78(1551),
                        NativeBridge.___78(1552),
                        NativeBridge.___78(1553),
                        NativeBridge.___78(1554),
                };
                String info = "";
                return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                // Double-checked lazy creation: the volatile PARSER is read once without a lock
                // and is read again under the class lock only if it was null, so concurrent first
                // calls produce a single DefaultParser.
                MessageParser<Settings2> parser = PARSER;
                if (parser == null) {
                    synchronized (Settings2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultParser<Settings2>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case 6: {
                // Returns the constant byte 1 whatever the arguments.
                return (byte) 1;
            }
            case 7: {
                // Returns null; no case reads arg0 or arg1.
                return null;
            }
        }
        // Any index that maps to a value other than 1 to 7 ends here.
        throw new UnsupportedOperationException();
    }

    /**
     * Nested lite protobuf message.
     */
    public static final class Section extends
            GeneratedMessage4<
                    Section, Section.Builder> implements
            MessageContract {
        private Section() {
        }

        public static Section getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends
                GeneratedMessage4.Builder<
                        Section, Builder> implements
                MessageContract {
            /**
             * The tag is ignored; the builder starts from Section's own default instance.
             */
            public Builder(DynamicMethods tag) {
                super(Section.getDefaultInstance());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                int method,
                Object arg0, Object arg1) {
            // Same 1-based dispatch as the outer message, but every case builds or returns Section
            // objects and uses Section's own PARSER and lock.
            switch (DynamicMethods.ORDINALS[method - 1]) {
                case 1: {
                    return new Section();
                }
                case 2: {
                    return new Builder(null);
                }
                case 3: {
                    // Six entries for five fields: besides the names, SectionKindVerifier.INSTANCE
                    // is placed third, directly after the second name.
                    Object[] objects = new Object[]{
                            NativeBridge.___78(6312),
                            NativeBridge.___78(6313),
                            SectionKindVerifier.INSTANCE,
                            NativeBridge.___78(6314),
                            NativeBridge.___78(6315),
                            NativeBridge.___78(6316),
                    };
                    String info = "";
                    return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 4: {
                    return DEFAULT_INSTANCE;
                }
                case 5: {
                    MessageParser<Section> parser = PARSER;
                    if (parser == null) {
                        // Locks on Section.class, separate from the outer message's lock, so the
                        // two parsers are created independently.
                        synchronized (Section.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultParser<Section>(
                                                DEFAULT_INSTANCE);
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

        private static final Section DEFAULT_INSTANCE;

        static {
            // Assigned before registration so GeneratedMessage4 receives the finished instance;
            // this is the only place the final field is set.
            DEFAULT_INSTANCE = new Section();
            GeneratedMessage4.registerDefaultInstance(
                    Section.class, DEFAULT_INSTANCE);
        }

        /**
         * Stays null until case 5 is first requested; volatile, so a parser published under the
         * lock is visible to readers that skip the lock.
         */
        private static volatile MessageParser<Section> PARSER;

        // Field names are resolved by name through the message info.
        private int zzc;
        private int zzd;
        private boolean zze;
        private ImageMetadata zzf;
        private MetricsSample zzg;
    }

    private static final Settings2 DEFAULT_INSTANCE;

    static {
        // The outer instance is registered in Settings2's own static initialization, independent
        // of Section's block.
        DEFAULT_INSTANCE = new Settings2();
        GeneratedMessage4.registerDefaultInstance(
                Settings2.class, DEFAULT_INSTANCE);
    }

    /**
     * Lazily filled by case 5 under the Settings2.class lock.
     */
    private static volatile MessageParser<Settings2> PARSER;

    // Field names are resolved by name through the message info.
    private int zzc;
    private Section zzd;
    private int zze;
    private Payload zzf;
}
