/*
 * Message with an int count, a nested Detection, a FrameTimingStats metadata field and a bit
 * field; Detection is its own message carrying a flag, three ints and two sub-messages. Both
 * classes follow the same pattern: a private constructor, a shared DEFAULT_INSTANCE registered in
 * a static block, a builder that always starts from that instance, and dynamicMethod routing an
 * operation code through MethodType.DISPATCH_TABLE. Each class keeps its own lazily created parser
 * and locks on its own class object.
 */
package app.core2;

import app.core.NativeBridge;

public final class ResultMessage3 extends GeneratedMessage<ResultMessage3, ResultMessage3.ResultMessageBuilder> implements MessageLite {
    private static final ResultMessage3 DEFAULT_INSTANCE = new ResultMessage3();
    private static volatile ProtoParser<ResultMessage3> PARSER;
    private int bitField0;
    private int count;
    private Detection detection;
    private FrameTimingStats metadata;

    /**
     * Nested message whose default instance, parser and lock are independent of the outer class's.
     */
    public static final class Detection extends GeneratedMessage<Detection, Detection.DetectionBuilder> implements MessageLite {
        private static final Detection DEFAULT_INSTANCE = new Detection();
        private static volatile ProtoParser<Detection> PARSER;
        private int bitField0;
        private BarcodeOptions boundingInfo;
        private boolean flagged;
        private ProtoMessage7 scoreInfo;
        private int x;
        private int yValue;
        private int zValue;

        public static final class DetectionBuilder extends GeneratedMessage.GeneratedBuilder<Detection, DetectionBuilder> implements MessageLite {
            /**
             * methodType is unused; the builder is seeded with Detection's default instance, not
             * the outer message's.
             */
            public DetectionBuilder(MethodType methodType) {
                super(Detection.getDefaultInstance());
            }
        }

        private Detection() {
        }

        @Override
        public final Object dynamicMethod(int method, Object input, Object extra) {
            ProtoParser<Detection> lockedParser;
            // DISPATCH_TABLE is indexed at method - 1, so a method below 1 or past the table's end
            // throws ArrayIndexOutOfBoundsException before any case runs.
            switch (MethodType.DISPATCH_TABLE[method - 1]) {
                case 1:
                    return new Detection();
                case 2:
                    return new DetectionBuilder(null);
                case 3:
                    // The descriptor array includes Constants.SYNTAX among the looked-up strings
                    // and is handed to MessageInfo with an empty second argument.
                    return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(7835), NativeBridge.___78(7836), Constants.SYNTAX, NativeBridge.___78(7837), NativeBridge.___78(7838), NativeBridge.___78(7839), NativeBridge.___78(7840), NativeBridge.___78(7841)});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    // Volatile fast path, then a re-check inside the Detection.class lock, so only
                    // one DefaultParser is ever stored even under contention.
                    ProtoParser<Detection> parser = PARSER;
                    if (parser == null) {
                        synchronized (Detection.class) {
                            lockedParser = PARSER;
                            if (lockedParser == null) {
                                lockedParser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = lockedParser;
                            }
                        }
                        parser = lockedParser;
                    }
                    return parser;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Detection getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            // Runs after DEFAULT_INSTANCE's initializer, since static initializers execute in
            // textual order, so a non-null instance is registered.
            GeneratedMessage.registerDefaultInstance(Detection.class, DEFAULT_INSTANCE);
        }
    }

    public static final class ResultMessageBuilder extends GeneratedMessage.GeneratedBuilder<ResultMessage3, ResultMessageBuilder> implements MessageLite {
        /**
         * Seeds the builder from ResultMessage3's default instance; the methodType argument is
         * ignored.
         */
        public ResultMessageBuilder(MethodType methodType) {
            super(ResultMessage3.getDefaultInstance());
        }
    }

    public static ResultMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private ResultMessage3() {
    }

    @Override
    public final Object dynamicMethod(int method, Object input, Object extra) {
        ProtoParser<ResultMessage3> lockedParser;
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new ResultMessage3();
            case 2:
                return new ResultMessageBuilder(null);
            case 3:
                // Four looked-up entries describe this message's fields for MessageInfo.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(5698), NativeBridge.___78(5699), NativeBridge.___78(5700), NativeBridge.___78(5701)});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser<ResultMessage3> parser = PARSER;
                if (parser == null) {
                    // Locks on ResultMessage3.class, separate from Detection's lock, so parsers
                    // for the two classes are built independently.
                    synchronized (ResultMessage3.class) {
                        lockedParser = PARSER;
                        if (lockedParser == null) {
                            lockedParser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = lockedParser;
                        }
                    }
                    parser = lockedParser;
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessage.registerDefaultInstance(ResultMessage3.class, DEFAULT_INSTANCE);
    }
}
