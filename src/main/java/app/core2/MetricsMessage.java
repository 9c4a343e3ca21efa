/*
 * A lite message with four numeric fields and one presence-bits field. dynamicMethod serves
 * numbered requests through MethodToInvoke.SWITCH_MAP: a new instance, a builder, the schema, the
 * default instance, a lazily created parser, or the byte 1. The single default instance is created
 * and registered in the static block, and Builder starts from it.
 */
package app.core2;

import app.core.NativeBridge;

public final class MetricsMessage extends GeneratedMessageLite<MetricsMessage, MetricsMessage.Builder> implements MessageLiteOrBuilder {
    private static volatile MessageLiteParser<MetricsMessage> PARSER;
    private static final MetricsMessage DEFAULT_INSTANCE;
    private int zzc;
    private int zzd;
    private float zze;
    private int zzf;
    private int zzg;

    private MetricsMessage() {
    }

    public static MetricsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is one-based because method - 1 indexes SWITCH_MAP.
        switch (MethodToInvoke.SWITCH_MAP[method - 1]) {
            case 1:
                return new MetricsMessage();
            case 2:
                return new Builder(null);
            case 3:
                // The schema array mixes NativeBridge strings with ProtoSyntax.INSTANCE, and it is
                // rebuilt on each call.
                Object[] objects = new Object[]{NativeBridge.___78(6594), NativeBridge.___78(6595), ProtoSyntax.INSTANCE, NativeBridge.___78(6596), NativeBridge.___78(6597), NativeBridge.___78(6598)};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the class: after the volatile read, the field is read
                // again under the lock, so at most one parser is ever stored.
                Object parser = PARSER;
                if (parser == null) {
                    synchronized(MetricsMessage.class) {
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
        MetricsMessage instance = new MetricsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(MetricsMessage.class, instance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MetricsMessage, MetricsMessage.Builder> implements MessageLiteOrBuilder {
        /**
         * The unused parameter lets dynamicMethod case 2 call this with null.
         */
        public Builder(MethodToInvoke unused) {
            super(MetricsMessage.getDefaultInstance());
        }
    }
}
