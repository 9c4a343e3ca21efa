/*
 * Message type with six long values, each written by a static setter that also sets one bit in the
 * presence mask zzc. dynamicMethod maps a numbered request through DispatchTable.cases and answers
 * with a new instance, a builder, the message info, the shared default instance or a lazily
 * created parser. The default instance is created and registered in the static initializer, which
 * the Builder and newBuilder rely on.
 */
package app.core2;

import app.core.NativeBridge;

public final class FrameTimingStats extends
        GeneratedMessage<FrameTimingStats, FrameTimingStats.Builder> implements
        FrameTimingStatsOrBuilder {
    private FrameTimingStats() {
    }
    // field names are resolved by name through the message info and must stay unchanged
    private long zzd;

    /**
     * Bits run 0x01, 0x02, 0x04, 0x08, 0x10, 0x20 from the first setter to the sixth; each setter
     * changes the given message in place and leaves the other bits alone.
     */
    public static void setFirstTimestamp(FrameTimingStats message, long value) {
        message.zzc |= 0x00000001;
        message.zzd = value;
    }
    private long zze;

    public static void setSecondTimestamp(FrameTimingStats message, long value) {
        message.zzc |= 0x00000002;
        message.zze = value;
    }
    private long zzf;

    public static void setThirdTimestamp(FrameTimingStats message, long value) {
        message.zzc |= 0x00000004;
        message.zzf = value;
    }
    private long zzg;

    public static void setFourthTimestamp(FrameTimingStats message, long value) {
        message.zzc |= 0x00000008;
        message.zzg = value;
    }
    private long zzh;

    public static void setFifthTimestamp(FrameTimingStats message, long value) {
        message.zzc |= 0x00000010;
        message.zzh = value;
    }
    private long zzi;

    public static void setSixthTimestamp(FrameTimingStats message, long value) {
        message.zzc |= 0x00000020;
        message.zzi = value;
    }
    /**
     * A set bit marks a value written by its setter, even when that value is 0.
     */
    private int zzc;

    @java.lang.Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method counts from 1, so 0 or a value past the table length throws
        // ArrayIndexOutOfBoundsException before the switch; mapped cases other than 1 to 7 throw
        // UnsupportedOperationException.
        switch (DispatchTable.cases[method - 1]) {
            case 1: {
                return new FrameTimingStats();
            }
            case 2: {
                return new Builder();
            }
            case 3: {
                // Seven strings from NativeBridge go into the MessageInfo together with the
                // default instance.
                Object[] objects = new Object[] {
                        NativeBridge.getString(906),
                        NativeBridge.getString(907),
                        NativeBridge.getString(908),
                        NativeBridge.getString(909),
                        NativeBridge.getString(910),
                        NativeBridge.getString(911),
                        NativeBridge.getString(912)
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                // Double-checked locking: PARSER is volatile, so a thread that sees it non-null
                // sees a fully built parser, and the lock lets only one thread create it.
                ProtoParser<FrameTimingStats> parser = PARSER;
                if (parser == null) {
                    synchronized (FrameTimingStats.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessage.DefaultParser<FrameTimingStats>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6: {
                // Always reports the message as initialized, as a byte value of 1.
                byte isInitialized = 1;
                return isInitialized;
            }
            case 7: {
                return null;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }


    public static final class Builder extends
            GeneratedMessage.GeneratedBuilder<FrameTimingStats, Builder> implements
            FrameTimingStatsOrBuilder {
        private Builder() {
            // Needs DEFAULT_INSTANCE, set in the static block, as the builder's starting message.
            super(FrameTimingStats.getDefaultInstance());
        }
    }

    public static FrameTimingStats.Builder newBuilder() {
        return (FrameTimingStats.Builder) DEFAULT_INSTANCE
                .createBuilder();
    }

    private static final FrameTimingStats DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new FrameTimingStats();
        // Registration happens once, when the class is initialized.
        GeneratedMessage.registerDefaultInstance(
                FrameTimingStats.class, DEFAULT_INSTANCE);
    }

    public static FrameTimingStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile ProtoParser<FrameTimingStats> PARSER;

}
