/*
 * Protobuf-lite style message whose seven private scalar fields are described by the schema that
 * dispatch builds. The static block creates the default instance and registers it with
 * GeneratedMessage. dispatch then answers the runtime's numbered requests: new instances and
 * builders, schema info, the default instance, a parser created lazily on first use, and the
 * initialization flag.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProtoMessage5 extends GeneratedMessage<ProtoMessage5, ProtoMessage5.Builder> implements MessageLite {

    // Field names are resolved reflectively through the message schema.
    private int zzc;
    private int zzd;
    private int zze;
    private int zzf;
    private float zzi;
    private boolean zzg;
    private boolean zzh;
    private static final ProtoMessage5 defaultInstance;
    private static volatile ProtoParser<ProtoMessage5> parser;

    static {
        defaultInstance = new ProtoMessage5();
        GeneratedMessage.registerDefaultInstance(ProtoMessage5.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // method is 1-based and is mapped through SyntheticMarker.methodCases, so the case labels
        // follow that table rather than the raw argument.
        switch (SyntheticMarker.methodCases[method - 1]) {
            case 1:
                return new ProtoMessage5();
            case 2:
                return new Builder(null);
            case 3: {
                Object[] objects = new Object[]{NativeBridge.getString(14925), NativeBridge.getString(14926), SharedInstanceTwo.INSTANCE, NativeBridge.getString(14927), SharedInstanceOne.INSTANCE, NativeBridge.getString(14928), FallbackProvider2.INSTANCE, NativeBridge.getString(14929), NativeBridge.getString(14930), NativeBridge.getString(14931)};
                return new MessageInfo(defaultInstance, "", objects);
            }
            case 4:
                return defaultInstance;
            case 5: {
                // Double-checked locking. The volatile field lets the unlocked read see a fully
                // built parser, and the re-read under the class lock stops two threads from each
                // creating one.
                ProtoParser result = parser;
                if (result == null) {
                    synchronized(ProtoMessage5.class) {
                        result = parser;
                        if (result == null) {
                            result = new GeneratedMessage.DefaultParser<>(defaultInstance);
                            parser = result;
                        }
                    }
                }

                return result;
            }
            case 6:
                // Always reports the message as initialized.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private ProtoMessage5() {
    }

    public static ProtoMessage5 getDefaultInstance() {
        return defaultInstance;
    }

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<ProtoMessage5, Builder> implements MessageLite {

        /**
         * The marker is ignored; every builder starts from the default instance.
         */
        public Builder(SyntheticMarker marker) {
            super(ProtoMessage5.getDefaultInstance());
        }
    }
}
