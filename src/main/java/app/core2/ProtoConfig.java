/*
 * Defines a lite message type with four int fields and a single shared default instance,
 * registered with the base class at class load. The base class calls dynamicMethod with a method
 * code, which is mapped through ProtoMethods.SWITCH_MAP to create instances and builders, describe
 * the schema or supply the parser.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProtoConfig extends
        LiteMessageBase<ProtoConfig, ProtoConfig.Builder> implements MessageOrBuilder {
    // field names are resolved reflectively through the message info
    private int zzc;
    private int zzd;
    private int zze;
    private int zzf;

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private ProtoConfig() {}

    /**
     * Created before the static block runs, so registration always gets a non-null instance.
     */
    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();

    static {
        registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * Every builder starts from the default instance; the constructor argument is ignored.
     */
    public static final class Builder
            extends LiteMessageBase.BaseBuilder<ProtoConfig, Builder>
            implements MessageOrBuilder {
        public Builder(ProtoMethods unused) {
            super(ProtoConfig.getDefaultInstance());
        }
    }
    /**
     * volatile makes a parser built under the lock visible to threads reading without it.
     */
    private static volatile ProtoParser<ProtoConfig> PARSER;
    @Override
    public final Object dynamicMethod(int method,
                                      Object arg0, Object arg1) {
        // method is one-based here and must fall inside SWITCH_MAP; codes mapping outside 1 to 7
        // throw UnsupportedOperationException.
        switch (ProtoMethods.SWITCH_MAP[method - 1]) {
            case 1:
                return new ProtoConfig();
            case 2:
                return new Builder(null);
            case 3:
                // Schema entries: strings from NativeBridge paired with helper objects in a fixed
                // order the schema reader relies on.
                Object[] objects = new Object[] {
                        NativeBridge.getString(3955),
                        NativeBridge.getString(3956),
                        ProtoFieldInfo.INSTANCE,
                        NativeBridge.getString(3957),
                        ProtoEnumVerifier.INSTANCE,
                        NativeBridge.getString(3958),
                        ProtoEnumVerifier.INSTANCE,
                };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser<ProtoConfig> parser = PARSER;
                if (parser == null) {
                    // The second read under the lock stops two threads that both saw null from
                    // building separate parsers.
                    synchronized (ProtoConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new LiteMessageBase.DefaultParser<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            case 6:
                // Case 6 returns the byte 1 and case 7 returns null, whatever the arguments.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
