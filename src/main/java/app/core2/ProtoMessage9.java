/*
 * An outer lite message and its static nested message ProtoNested follow the same pattern. Each
 * has its own volatile parser, default instance registered in a static block, dynamicMethod
 * dispatch through MethodToInvoke.SWITCH_MAP, and Builder that starts from the default instance.
 * The outer message holds a ProtoNested, an int and a TimingProto. The nested one holds ints, two
 * booleans and two further sub-messages.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProtoMessage9 extends GeneratedMessageLite<ProtoMessage9, ProtoMessage9.Builder> implements MessageLiteOrBuilder {
    private static volatile MessageLiteParser<ProtoMessage9> PARSER;
    private static final ProtoMessage9 DEFAULT_INSTANCE;
    private int zzc;
    /**
     * A sub-message reference that stays null until it is set.
     */
    private ProtoNested zzd;
    private int zze;
    private TimingProto zzf;

    private ProtoMessage9() {
    }

    public static ProtoMessage9 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is one-based because method - 1 indexes SWITCH_MAP, a table ProtoNested reads
        // too.
        switch (MethodToInvoke.SWITCH_MAP[method - 1]) {
            case 1:
                return new ProtoMessage9();
            case 2:
                return new Builder(null);
            case 3:
                Object[] objects = new Object[]{NativeBridge.___78(9559), NativeBridge.___78(9560), NativeBridge.___78(9561), NativeBridge.___78(9562)};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The field is read again under the class lock, so only one parser is stored.
                Object parser = PARSER;
                if (parser == null) {
                    synchronized(ProtoMessage9.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = (MessageLiteParser) parser;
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

    static {
        // The instance is assigned before registration, so DEFAULT_INSTANCE is set when
        // registerDefaultInstance runs.
        ProtoMessage9 instance = new ProtoMessage9();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage9.class, instance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProtoMessage9, ProtoMessage9.Builder> implements MessageLiteOrBuilder {
        /**
         * dynamicMethod case 2 passes null; the parameter is ignored.
         */
        public Builder(MethodToInvoke unused) {
            super(ProtoMessage9.getDefaultInstance());
        }
    }

    /**
     * As a static nested class it is initialized on its own first use, apart from the outer class,
     * and it keeps separate static state.
     */
    public static final class ProtoNested extends GeneratedMessageLite<ProtoMessage9.ProtoNested, ProtoMessage9.ProtoNested.Builder> implements MessageLiteOrBuilder {
        /**
         * This parser is separate from the outer one, and it is guarded by the ProtoNested class
         * lock.
         */
        private static volatile MessageLiteParser<ProtoNested> PARSER;
        private static final ProtoMessage9.ProtoNested DEFAULT_INSTANCE;
        private int zzc;
        private int zzd;
        private boolean zze;
        private boolean zzf;
        private AppInfoProto zzg;
        private ExtraInfoProto zzh;

        private ProtoNested() {
        }

        public static ProtoNested getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(int method, Object arg0, Object arg1) {
            switch (MethodToInvoke.SWITCH_MAP[method - 1]) {
                case 1:
                    return new ProtoNested();
                case 2:
                    return new Builder(null);
                case 3:
                    // Unlike the outer schema, this one includes NestedEnumVerifier.INSTANCE among
                    // the NativeBridge strings.
                    Object[] objects = new Object[]{NativeBridge.___78(3613), NativeBridge.___78(3614), NestedEnumVerifier.INSTANCE, NativeBridge.___78(3615), NativeBridge.___78(3616), NativeBridge.___78(3617), NativeBridge.___78(3618)};
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    // The same double-checked creation as the outer class, keyed on
                    // ProtoNested.class.
                    Object parser = PARSER;
                    if (parser == null) {
                        synchronized(ProtoNested.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = (MessageLiteParser) parser;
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

        static {
            ProtoNested instance = new ProtoNested();
            DEFAULT_INSTANCE = instance;
            GeneratedMessageLite.registerDefaultInstance(ProtoNested.class, instance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ProtoMessage9.ProtoNested, ProtoNested.Builder> implements MessageLiteOrBuilder {
            /**
             * Starts from ProtoNested's own default instance, not from the outer one.
             */
            public Builder(MethodToInvoke unused) {
                super(ProtoNested.getDefaultInstance());
            }
        }
    }
}
