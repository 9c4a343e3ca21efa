package app.core2;

/** Generated message of latency statistics: the average and the 100th, 75th, 50th, 25th and 0th percentile of a sample set. */
public final class LatencyStats extends GeneratedMessage<LatencyStats, LatencyStats.Builder> implements MessageLite {
    private static final LatencyStats DEFAULT_INSTANCE;
    private static volatile ProtoParser<LatencyStats> PARSER;
    private int zzc;
    private long average;
    private long p100;
    private long p75;
    private long p50;
    private long p25;
    private long p0;

    static {
        LatencyStats instance = new LatencyStats();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(LatencyStats.class, instance);
    }

    private LatencyStats() {
    }

    public static LatencyStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodType.DISPATCH_TABLE[method - 1]) {
            case 1:
                return new LatencyStats();
            case 2:
                return new Builder();
            case 3:
                // proto2, six optional int64 fields (numbers 1 to 6), each with its has-bit in zzc
                return new MessageInfo(DEFAULT_INSTANCE,
                        "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000"
                                + "\u0001\u1002\u0000\u0002\u1002\u0001\u0003\u1002\u0002"
                                + "\u0004\u1002\u0003\u0005\u1002\u0004\u0006\u1002\u0005",
                        new Object[] {"zzc", "average", "p100", "p75", "p50", "p25", "p0"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser<LatencyStats> parser = PARSER;
                if (parser == null) {
                    synchronized (LatencyStats.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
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

    public final long getAverage() {
        return average;
    }

    public final long getP100() {
        return p100;
    }

    public final long getP75() {
        return p75;
    }

    public final long getP50() {
        return p50;
    }

    public final long getP25() {
        return p25;
    }

    public final long getP0() {
        return p0;
    }

    public static void setAverage(LatencyStats message, long value) {
        message.zzc |= 1;
        message.average = value;
    }

    public static void setP100(LatencyStats message, long value) {
        message.zzc |= 2;
        message.p100 = value;
    }

    public static void setP75(LatencyStats message, long value) {
        message.zzc |= 4;
        message.p75 = value;
    }

    public static void setP50(LatencyStats message, long value) {
        message.zzc |= 8;
        message.p50 = value;
    }

    public static void setP25(LatencyStats message, long value) {
        message.zzc |= 16;
        message.p25 = value;
    }

    public static void setP0(LatencyStats message, long value) {
        message.zzc |= 32;
        message.p0 = value;
    }

    /** Builder of LatencyStats. */
    public static final class Builder extends GeneratedMessage.GeneratedBuilder<LatencyStats, Builder> implements MessageLite {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
