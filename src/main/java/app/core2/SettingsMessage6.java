package app.core2;

import app.core.NativeBridge;

public final class SettingsMessage6 extends
        GeneratedMessage<SettingsMessage6, SettingsMessage6.Builder> implements
        MessageOrBuilder {
    private SettingsMessage6() {
        this.zzf = NativeBridge.getString(15023);
    }

    private int zzc;
    private int zzd;
    private boolean zze;
    private String zzf;

    @Override
    public final Object invokeMethod(
            int method,
            Object arg0, Object arg1) {
        switch (MethodSwitchMap.INDEX[method - 1]) {
            case 1: {
                return new SettingsMessage6();
            }
            case 2: {
                return new Builder(null);
            }
            case 3: {
                Object[] objects = new Object[] {
                    NativeBridge.getString(15024),
                    NativeBridge.getString(15025),
                    SettingsValueVerifier.INSTANCE,
                    NativeBridge.getString(15026),
                    NativeBridge.getString(15027),
                };
                return new MessageInfo(
                    DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                ProtoParser<SettingsMessage6> parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage6.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                parser = new GeneratedMessage.DefaultParser<SettingsMessage6>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            GeneratedMessage.GeneratedBuilder<SettingsMessage6, Builder> implements
            MessageOrBuilder {
        public Builder(MethodSwitchMap unused) {
            super(DEFAULT_INSTANCE);
        }
    }
    public static SettingsMessage6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    private static final SettingsMessage6 DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SettingsMessage6();
        GeneratedMessage.registerDefault(
                SettingsMessage6.class, DEFAULT_INSTANCE);
    }

    private static volatile ProtoParser<SettingsMessage6> PARSER;

}
