/*
 * Message type on GeneratedMessage3 with two ints, a nested Header message and a TimingProto;
 * Header is a message of its own with two ints, a boolean, an AppInfoProto and a PayloadProto.
 * Both levels follow one pattern: a default instance made and registered at class load, a private
 * constructor, a builder seeded from that default, and a dispatch keyed through
 * MethodToInvoke.ordinalMap. That dispatch returns a new instance, a builder, the field layout,
 * the default instance or a parser created on first request.
 */
package app.core2;

import app.core.NativeBridge;

public final class VerificationRecord extends GeneratedMessage3<VerificationRecord, VerificationRecord.RecordBuilder> implements MessageLiteMarker {
    // Field names are resolved reflectively from the message info.
    private int zzc;
    private Header zzd;
    private int zze;
    private TimingProto zzf;
    private static final VerificationRecord defaultInstance;
    private static volatile MessageParser<VerificationRecord> parser;

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // i is 1-based, so i - 1 indexes the map; 0 or a value past its end throws
        // ArrayIndexOutOfBoundsException.
        switch (MethodToInvoke.ordinalMap[i - 1]) {
            case 1:
                return new VerificationRecord();
            case 2:
                return new RecordBuilder(null);
            case 3:
                // Four entries, the same count as the instance fields.
                return new RawMessageInfo(defaultInstance, "", new Object[]{NativeBridge.getString(17707), NativeBridge.getString(17708), NativeBridge.getString(17709), NativeBridge.getString(17710)});
            case 4:
                return defaultInstance;
            case 5: {
                MessageParser<VerificationRecord> messageParser = parser;
                // The unlocked check avoids the lock once a parser exists; the second check, under
                // the class lock, stops two threads from both creating one.
                if (messageParser == null) {
                    synchronized (VerificationRecord.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessage3.DefaultInstanceProvider<>(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // defaultInstance is static final and set only here, so every caller of getDefaultInstance
        // shares this object.
        VerificationRecord verificationRecord = new VerificationRecord();
        defaultInstance = verificationRecord;
        GeneratedMessage3.registerDefaultInstance(VerificationRecord.class, verificationRecord);
    }

    public static final class RecordBuilder extends GeneratedMessage3.GeneratedBuilder<VerificationRecord, RecordBuilder> implements MessageLiteMarker {
        /**
         * The argument is unused; dispatch passes null.
         */
        public RecordBuilder(MethodToInvoke methodToInvoke) {
            super(VerificationRecord.getDefaultInstance());
        }
    }

    private VerificationRecord() {
    }

    public static VerificationRecord getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Header keeps its own default instance, parser and dispatch; as a nested class it initializes
     * on its own first use, not together with VerificationRecord.
     */
    public static final class Header extends GeneratedMessage3<Header, Header.HeaderBuilder> implements MessageLiteMarker {
        // Field names are resolved reflectively from the message info.
        private int zzc;
        private int zzd;
        private boolean zze;
        private AppInfoProto zzf;
        private PayloadProto zzg;
        private static final Header defaultInstance;
        private static volatile MessageParser<Header> parser;

        @Override
        public final Object dispatch(int i, Object obj, Object obj2) {
            // Same map as the outer dispatch, so a request code selects the same case at both
            // levels.
            switch (MethodToInvoke.ordinalMap[i - 1]) {
                case 1:
                    return new Header();
                case 2:
                    return new HeaderBuilder(null);
                case 3:
                    // Six entries for five fields: VersionVerifier.INSTANCE sits between the
                    // second and third strings.
                    return new RawMessageInfo(defaultInstance, "", new Object[]{NativeBridge.getString(24350), NativeBridge.getString(24351), VersionVerifier.INSTANCE, NativeBridge.getString(24352), NativeBridge.getString(24353), NativeBridge.getString(24354)});
                case 4:
                    return defaultInstance;
                case 5: {
                    MessageParser<Header> messageParser = parser;
                    if (messageParser == null) {
                        // Locks Header.class rather than the outer class, so the two parsers are
                        // guarded separately.
                        synchronized (Header.class) {
                            messageParser = parser;
                            if (messageParser == null) {
                                messageParser = new GeneratedMessage3.DefaultInstanceProvider<>(defaultInstance);
                                parser = messageParser;
                            }
                        }
                    }
                    return messageParser;
                }
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            Header header = new Header();
            defaultInstance = header;
            GeneratedMessage3.registerDefaultInstance(Header.class, header);
        }

        public static final class HeaderBuilder extends GeneratedMessage3.GeneratedBuilder<Header, HeaderBuilder> implements MessageLiteMarker {
            /**
             * Every HeaderBuilder starts from Header's default instance; the argument is unused.
             */
            public HeaderBuilder(MethodToInvoke methodToInvoke) {
                super(Header.getDefaultInstance());
            }
        }

        private Header() {
        }

        public static Header getDefaultInstance() {
            return defaultInstance;
        }
    }
}
