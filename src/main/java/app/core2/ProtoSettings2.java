/*
 * Protobuf-lite style message with four int and four String fields, whose behaviour is reached
 * through dynamicMethod. A single default instance is created and registered in the static
 * initializer. dynamicMethod then answers requests for a new instance, a builder, the field
 * layout, the default instance, a lazily built parser, and the initialized state.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProtoSettings2 extends GeneratedMessage4<ProtoSettings2, ProtoSettings2.Builder> implements MessageLiteOrBuilder {
    private static final ProtoSettings2 defaultInstance;
    private static volatile Parser<ProtoSettings2> parser;
    // Field names are resolved by name through the message info below.
    private int zzc;
    private int zzg;
    private int zzh;
    private int zzj;
    private String zzd;
    private String zze;
    private String zzf;
    private String zzi;

    static {
        ProtoSettings2 instance = new ProtoSettings2();
        defaultInstance = instance;
        GeneratedMessage4.registerDefaultInstance(ProtoSettings2.class, instance);
    }

    private ProtoSettings2() {
        // All four strings start from the same NativeBridge value, while the int fields stay 0.
        String initial = NativeBridge.getString(20004);
        this.zzd = initial;
        this.zze = initial;
        this.zzf = initial;
        this.zzi = initial;
    }

    @Override // app.core2.GeneratedMessage4
    public final Object dynamicMethod(int method, Object p1, Object p2) {
        // The method number is translated through MethodSwitchMap.ordinals before dispatch, so
        // cases 1 to 7 follow that table rather than the raw argument; p1 and p2 are not used.
        switch (MethodSwitchMap.ordinals[method - 1]) {
            case 1:
                return new ProtoSettings2();
            case 2:
                return new Builder(null);
            case 3:
                // Passes the default instance and eight NativeBridge strings to RawMessageInfo3 as
                // this message's layout.
                return new RawMessageInfo3(defaultInstance, "", new Object[]{NativeBridge.getString(20005), NativeBridge.getString(20006), NativeBridge.getString(20007), NativeBridge.getString(20008), NativeBridge.getString(20009), NativeBridge.getString(20010), NativeBridge.getString(20011), NativeBridge.getString(20012)});
            case 4:
                return defaultInstance;
            case 5:
                // Double-checked locking: the volatile field lets other threads see a fully built
                // parser, and the lock stops two threads from each creating one.
                Parser<ProtoSettings2> result = parser;
                if (result == null) {
                    synchronized (ProtoSettings2.class) {
                        result = parser;
                        if (result == null) {
                            result = new GeneratedMessage4.DefaultParser<>(defaultInstance);
                            parser = result;
                        }
                    }
                }
                return result;
            case 6:
                // Returns 1 for every instance, without checking any field.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ProtoSettings2 getDefaultInstance() {
        return defaultInstance;
    }

    public static final class Builder extends GeneratedMessage4.Builder<ProtoSettings2, Builder> implements MessageLiteOrBuilder {
        public Builder(MethodSwitchMap switchMap) {
            super(ProtoSettings2.getDefaultInstance());
        }
    }
}
