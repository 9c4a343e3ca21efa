/*
 * Defines a generated message with a nested SettingsDetail message, and both use the same pattern.
 * Each has a DEFAULT_INSTANCE registered in a static initializer. invokeMethod returns, by request
 * number, a new instance, a builder, a MessageInfo of field entries, the default instance, a
 * lazily created parser, a constant byte or null. Settings3 holds a SettingsDetail, a
 * FrameTimingStats and two ints; SettingsDetail holds two ints, a boolean, a BarcodeOptions and a
 * ScanSettingsProto.
 */
package app.core2;

import app.core.NativeBridge;

public final class Settings3 extends GeneratedMessage<Settings3, Settings3.SettingsBuilder> implements MessageLite {
    // field names are resolved by name from the message info
    private int zzc;
    private SettingsDetail zzd;
    private int zze;
    private FrameTimingStats zzf;
    private static final Settings3 DEFAULT_INSTANCE;
    /**
     * Volatile, and assigned only under the class lock while still null, so it is stored at most
     * once.
     */
    private static volatile ProtoParser<Settings3> PARSER;

    public static Settings3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new Settings3();
        GeneratedMessage.registerDefaultInstance(Settings3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object invokeMethod(int methodToInvoke, Object arg0, Object arg1) {
        // MethodSwitchMap.CASES is indexed from 1. A request number of 0, or one past the array's
        // length, throws ArrayIndexOutOfBoundsException.
        switch (MethodSwitchMap.CASES[methodToInvoke - 1]) {
            case 1:
                return new Settings3();
            case 2:
                return new Settings3.SettingsBuilder(null);
            case 3:
                // Four entries describe Settings3's layout, and the array is rebuilt on every
                // request.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(3966), NativeBridge.___78(3967), NativeBridge.___78(3968), NativeBridge.___78(3969)});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser<Settings3> parser = PARSER;
                if (parser == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from creating separate parsers.
                    synchronized(Settings3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case 6:
                return (byte)1;
            case 7:
                return null;
            default:
                // Any request outside the seven handled cases is rejected with
                // UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    private Settings3() {
    }

    public static final class SettingsDetail extends GeneratedMessage<SettingsDetail, SettingsDetail.SettingsDetailBuilder> implements MessageLite {
        // field names are resolved by name from the message info
        private int zzc;
        private int zzd;
        private boolean zze;
        private BarcodeOptions zzf;
        private ScanSettingsProto zzg;
        private static final SettingsDetail DEFAULT_INSTANCE;
        private static volatile ProtoParser<SettingsDetail> PARSER;

        public static SettingsDetail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new SettingsDetail();
            GeneratedMessage.registerDefaultInstance(SettingsDetail.class, DEFAULT_INSTANCE);
        }

        @Override
        public final Object invokeMethod(int methodToInvoke, Object arg0, Object arg1) {
            switch (MethodSwitchMap.CASES[methodToInvoke - 1]) {
                case 1:
                    return new SettingsDetail();
                case 2:
                    return new SettingsDetail.SettingsDetailBuilder(null);
                case 3:
                    // Unlike the other message infos, this array holds the DetailFieldVerifier
                    // instance among its five string entries.
                    return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(24959), NativeBridge.___78(24960), DetailFieldVerifier.INSTANCE, NativeBridge.___78(24961), NativeBridge.___78(24962), NativeBridge.___78(24963)});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    ProtoParser<SettingsDetail> parser = PARSER;
                    if (parser == null) {
                        // Each message locks on its own class, so creating the SettingsDetail
                        // parser never waits on Settings3's lock.
                        synchronized(SettingsDetail.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                case 6:
                    return (byte)1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private SettingsDetail() {
        }

        public static final class SettingsDetailBuilder extends GeneratedMessage.GeneratedBuilder<SettingsDetail, SettingsDetail.SettingsDetailBuilder> implements MessageLite {
            public SettingsDetailBuilder(MethodSwitchMap ignored) {
                // The argument is ignored; building always starts from SettingsDetail's default
                // instance.
                super(SettingsDetail.getDefaultInstance());
            }
        }
    }

    public static final class SettingsBuilder extends GeneratedMessage.GeneratedBuilder<Settings3, Settings3.SettingsBuilder> implements MessageLite {
        public SettingsBuilder(MethodSwitchMap ignored) {
            // The argument is ignored; every Settings3 builder begins from the shared default.
            super(Settings3.getDefaultInstance());
        }
    }
}
