/*
 * Lite protobuf-style message whose operations all run through dynamicMethod, keyed by an index
 * that DynamicMethods.ORDINALS maps to cases 1 to 7; the nested Options message repeats the same
 * pattern. Each class creates its one default instance and registers it with GeneratedMessage4 in
 * a static block, which Java runs before getDefaultInstance can return it. Builders start from
 * that instance, and each class creates its parser lazily, at most once.
 */
package app.core2;

import app.core.NativeBridge;

/**
 * Lite protobuf message with a nested {@link Options} message.
 */
public final class DeviceSettings extends
        GeneratedMessage4<DeviceSettings, DeviceSettings.Builder> implements
        MessageContract {
    /**
     * Private, so within this class instances come only from the static block and case 1 of
     * dynamicMethod.
     */
    private DeviceSettings() {
    }

    public static DeviceSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessage4.Builder<
                    DeviceSettings, Builder> implements
            MessageContract {
        /**
         * The tag argument is ignored; calling getDefaultInstance initializes the outer class
         * first, so the builder always starts from the registered instance.
         */
        public Builder(DynamicMethods tag) {
            super(DeviceSettings.getDefaultInstance());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            int method,
            Object arg0, Object arg1) {
        // Dispatches on the generated-message operation index.
        switch (DynamicMethods.ORDINALS[method - 1]) {
            // method is 1-based: ORDINALS[method - 1] picks the case, so 1 reads ORDINALS[0], and
            // 0 or a value past the array's end throws ArrayIndexOutOfBoundsException before any
            // case runs.
            case 1: {
                return new DeviceSettings();
            }
            case 2: {
                return new Builder(null);
            }
            case 3: {
                // Five entries, matching the five instance fields zzc to zzg, passed with the
                // default instance to MessageSchemaInfo.
                Object[] objects = new Object[]{
                        NativeBridge.___78(30803),
                        NativeBridge.___78(30804),
                        NativeBridge.___78(30805),
                        NativeBridge.___78(30806),
                        NativeBridge.___78(30807),
                };
                String info = "";
                return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                // Double-checked lazy creation: the volatile PARSER is read once without a lock
                // and is read again under the class lock only if it was null, so racing threads
                // build at most one DefaultParser and later calls skip the lock.
                MessageParser<DeviceSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultParser<DeviceSettings>(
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
    public static final class Options extends
            GeneratedMessage4<
                    Options, Options.Builder> implements
            MessageContract {
        private Options() {
        }

        public static Options getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends
                GeneratedMessage4.Builder<
                        Options, Builder> implements
                MessageContract {
            /**
             * Same as the outer Builder: the tag is ignored and the builder starts from Options'
             * own default instance.
             */
            public Builder(DynamicMethods tag) {
                super(Options.getDefaultInstance());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                int method,
                Object arg0, Object arg1) {
            // Same 1-based dispatch as the outer message, but every case builds or returns Options
            // objects and uses Options' own PARSER and lock.
            switch (DynamicMethods.ORDINALS[method - 1]) {
                case 1: {
                    return new Options();
                }
                case 2: {
                    return new Builder(null);
                }
                case 3: {
                    // Five entries against the five Options fields zzc to zzg.
                    Object[] objects = new Object[]{
                            NativeBridge.___78(16263),
                            NativeBridge.___78(16264),
                            NativeBridge.___78(16265),
                            NativeBridge.___78(16266),
                            NativeBridge.___78(16267),
                    };
                    String info = "";
                    return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 4: {
                    return DEFAULT_INSTANCE;
                }
                case 5: {
                    MessageParser<Options> parser = PARSER;
                    if (parser == null) {
                        // Locks on Options.class, separate from the outer message's lock, so the
                        // two parsers are created independently.
                        synchronized (Options.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultParser<Options>(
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

        private static final Options DEFAULT_INSTANCE;

        static {
            // Assigned before registration so GeneratedMessage4 receives the finished instance;
            // this is the only place the final field is set.
            DEFAULT_INSTANCE = new Options();
            GeneratedMessage4.registerDefaultInstance(
                    Options.class, DEFAULT_INSTANCE);
        }

        /**
         * Stays null until case 5 is first requested; volatile, so a parser published under the
         * lock is visible to readers that skip the lock.
         */
        private static volatile MessageParser<Options> PARSER;

        // Field names are resolved by name through the message info.
        private int zzc;
        private boolean zzd;
        private boolean zze;
        private boolean zzf;
        private boolean zzg;
    }

    private static final DeviceSettings DEFAULT_INSTANCE;

    static {
        // The outer instance is built and registered only after Options' static block, because
        // Options is a separate class with its own initialization.
        DEFAULT_INSTANCE = new DeviceSettings();
        GeneratedMessage4.registerDefaultInstance(
                DeviceSettings.class, DEFAULT_INSTANCE);
    }

    /**
     * Lazily filled by case 5 under the DeviceSettings.class lock.
     */
    private static volatile MessageParser<DeviceSettings> PARSER;

    // Field names are resolved by name through the message info.
    private int zzc;
    private DeviceProfile zzd;
    private Options zze;
    private Options zzf;
    private boolean zzg;
}
