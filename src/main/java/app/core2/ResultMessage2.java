package app.core2;

import app.core.NativeBridge;

public final class ResultMessage2 extends
        GeneratedMessage<ResultMessage2, ResultMessage2.Builder> implements
        MessageOrBuilder {
    private ResultMessage2() {
        this.zzf = IntArrayList.empty();
    }

    private int zzc;
    private FeatureConfig zzd;
    private FeatureConfig zze;
    private long zzh;
    private boolean zzi;
    private IntList zzf;

    @Override
    public final Object invokeMethod(
            int method,
            Object arg0, Object arg1) {
        switch (MethodSwitchMap.INDEX[method - 1]) {
            case 1: {
                return new ResultMessage2();
            }
            case 2: {
                return new ResultMessage2.Builder(null);
            }
            case 3: {
                Object[] objects = new Object[] {
                    NativeBridge.getString(16562),
                    NativeBridge.getString(16563),
                    NativeBridge.getString(16564),
                    NativeBridge.getString(16565),
                    Constants.VERIFIER,
                    NativeBridge.getString(16566),
                    NativeBridge.getString(16567),
                };
                return new MessageInfo(
                    DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                ProtoParser<ResultMessage2> parser = PARSER;
                if (parser == null) {
                    synchronized (ResultMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                parser = new GeneratedMessage.DefaultParser<ResultMessage2>(DEFAULT_INSTANCE);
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
            GeneratedMessage.GeneratedBuilder<ResultMessage2, Builder> implements
            MessageOrBuilder {
        public Builder(MethodSwitchMap unused) {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final Mapper<Integer, EntryType> ENUM_CONVERTER =
            new EntryTypeMapper();

    public static ResultMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    private static final ResultMessage2 DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ResultMessage2();
        GeneratedMessage.registerDefault(
                ResultMessage2.class, DEFAULT_INSTANCE);
    }

    private static volatile ProtoParser<ResultMessage2> PARSER;
}
