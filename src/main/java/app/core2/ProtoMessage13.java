/*
 * Message class with three message fields and an int, built around one default instance created at
 * class load and registered with GeneratedMessage4. By request number, dynamicMethod returns a new
 * instance, a builder, schema info, the default instance or a lazily created parser.
 */
package app.core2;

import app.core.___9;

public final class ProtoMessage13 extends GeneratedMessage4<ProtoMessage13, ProtoMessage13.Builder> implements MessageLiteOrBuilder {
    private static final ProtoMessage13 DEFAULT_INSTANCE;
    private static volatile Parser<ProtoMessage13> PARSER;
    // Field names are resolved reflectively by the message schema.
    private int zzc;
    private ConfigMessage zzd;
    private StatusMessage zze;
    private ImageMetadata zzf;

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (dl1.a[method - 1]) {
            case 1:
                return new ProtoMessage13();
            case 2:
                return new Builder((dl1) null);
            case 3:
                // Schema info holds the default instance, an empty info string and four name
                // strings.
                return new RawMessageInfo3(DEFAULT_INSTANCE, "", new Object[]{___9.___78(15483), ___9.___78(15484), ___9.___78(15485), ___9.___78(15486)});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked creation. The volatile PARSER is read once outside the lock and
                // again inside it, so only one DefaultParser is ever stored.
                Parser<ProtoMessage13> parser = PARSER;
                Parser<ProtoMessage13> parser2 = parser;
                if (parser == null) {
                    synchronized (ProtoMessage13.class) {
                        Parser<ProtoMessage13> parser3 = PARSER;
                        parser2 = parser3;
                        if (parser3 == null) {
                            GeneratedMessage4.DefaultParser<ProtoMessage13> defaultParser = new GeneratedMessage4.DefaultParser<>(DEFAULT_INSTANCE);
                            parser2 = defaultParser;
                            PARSER = defaultParser;
                        }
                    }
                }
                return parser2;
            // Case 6 reports 1 and case 7 returns null. Any other number throws
            // UnsupportedOperationException.
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private ProtoMessage13() {
    }

    static {
        // The default instance must exist before any builder is made, since Builder starts from
        // getDefaultInstance().
        ProtoMessage13 instance = new ProtoMessage13();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage4.registerDefaultInstance(ProtoMessage13.class, instance);
    }

    public static ProtoMessage13 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessage4.Builder<ProtoMessage13, Builder> implements MessageLiteOrBuilder {
        public Builder(dl1 marker) {
            super(ProtoMessage13.getDefaultInstance());
        }
    }
}
