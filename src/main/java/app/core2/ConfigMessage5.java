/*
 * Message type that answers a numbered set of framework requests through one dispatch method: new
 * instances, builders, a description of its field layout, the shared default instance and a single
 * lazily built parser. The static initializer creates the default instance and registers it with
 * GeneratedMessage, and every builder starts from that default. Construction sets all three
 * integer-list fields to empty lists.
 */
package app.core2;

import app.core.NativeBridge;

public final class ConfigMessage5 extends
        GeneratedMessage<ConfigMessage5, ConfigMessage5.Builder> implements
        MessageOrBuilder {
    private ConfigMessage5() {
        // Every list field starts as an empty list, so a new instance never holds a null list.
        this.zze = IntArrayList.empty();
        this.zzg = IntArrayList.empty();
        this.zzi = IntArrayList.empty();
    }

    private int zzc;
    private long zzd;
    private int zzk;
    private IntList zze;
    private IntList zzg;
    private IntList zzi;

    @Override
    public final Object invokeMethod(
            int method,
            Object arg0, Object arg1) {
        // The request code is shifted down by one to index MethodSwitchMap.INDEX, so a code of
        // zero or one past the table throws an index error; a mapped case outside 1 to 7 falls
        // through to UnsupportedOperationException.
        switch (MethodSwitchMap.INDEX[method - 1]) {
            case 1: {
                return new ConfigMessage5();
            }
            case 2: {
                return new Builder(null);
            }
            case 3: {
                // The entries mix name strings with ConfigValueVerifier.INSTANCE in a fixed order
                // and go to MessageInfo together with the default instance and an empty string.
                Object[] objects = new Object[] {
                    NativeBridge.getString(17237),
                    NativeBridge.getString(17238),
                    NativeBridge.getString(17239),
                    ConfigValueVerifier.INSTANCE,
                    NativeBridge.getString(17240),
                    ConfigValueVerifier.INSTANCE,
                    NativeBridge.getString(17241),
                    ConfigValueVerifier.INSTANCE,
                    NativeBridge.getString(17242),
                };
                return new MessageInfo(
                    DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                ProtoParser<ConfigMessage5> parser = PARSER;
                // Double-checked creation: the volatile field is read once into a local, then read
                // again under the class lock, so concurrent first callers build only one parser.
                if (parser == null) {
                    synchronized (ConfigMessage5.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                parser = new GeneratedMessage.DefaultParser<ConfigMessage5>(DEFAULT_INSTANCE);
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
            GeneratedMessage.GeneratedBuilder<ConfigMessage5, Builder> implements
            MessageOrBuilder {
        public Builder(MethodSwitchMap unused) {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final Mapper<Integer, Object>
            INT_CONVERTER = new IntegerKeyMapper();
    private static final Mapper<Integer, Object>
            VALUE_CONVERTER = new IntegerValueMapper();
    private static final Mapper<Integer, Object>
            ITEM_CONVERTER = new IntegerItemMapper();

    public static ConfigMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    private static final ConfigMessage5 DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ConfigMessage5();
        GeneratedMessage.registerDefault(
                ConfigMessage5.class, DEFAULT_INSTANCE);
    }

    private static volatile ProtoParser<ConfigMessage5> PARSER;
}
