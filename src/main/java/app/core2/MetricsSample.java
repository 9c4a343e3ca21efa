/*
 * A PackedMessage with two numeric fields, a presence-bits field and a DeviceSettings sub-message.
 * dyna serves numbered requests through MethodToInvoke2.SWITCH_MAP, and the parser is created
 * lazily under the class lock. The default instance is created and registered when the class
 * loads.
 */
package app.core2;

import app.core.NativeBridge;

public final class MetricsSample extends PackedMessage<MetricsSample, MetricsSample.Builder> implements PackedMessageOrBuilder {
    private static volatile Parser<MetricsSample> PARSER;
    private static final MetricsSample DEFAULT_INSTANCE;
    private int zzc;
    private int zzd;
    private float zze;
    /**
     * A sub-message reference that stays null until it is set.
     */
    private DeviceSettings zzf;

    private MetricsSample() {
    }

    public static MetricsSample getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dyna(int method, Object arg0, Object arg1) {
        // method starts at 1, since method - 1 indexes SWITCH_MAP.
        switch (MethodToInvoke2.SWITCH_MAP[method - 1]) {
            case 1:
                return new MetricsSample();
            case 2:
                return new Builder(null);
            case 3:
                Object[] objects = new Object[]{NativeBridge.___78(10575), NativeBridge.___78(10576), NativeBridge.___78(10577), NativeBridge.___78(10578)};
                return new PackedMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The volatile field is read again inside the lock, so concurrent first calls
                // still store a single parser.
                Object parser = PARSER;
                if (parser == null) {
                    synchronized(MetricsSample.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new PackedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = (Parser)parser;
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
        // The static block runs when the class is first used, before getDefaultInstance can return
        // anything.
        MetricsSample instance = new MetricsSample();
        DEFAULT_INSTANCE = instance;
        PackedMessage.registerDefaultInstance(MetricsSample.class, instance);
    }

    public static final class Builder extends PackedMessage.Builder<MetricsSample, Builder> implements PackedMessageOrBuilder {
        /**
         * dyna case 2 passes null; the parameter only picks this constructor.
         */
        public Builder(MethodToInvoke2 unused) {
            super(MetricsSample.getDefaultInstance());
        }
    }
}
