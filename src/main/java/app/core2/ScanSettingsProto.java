/*
 * Message class on the GeneratedMessage base, served through dynamicMethod. The method number
 * minus one indexes MethodSwitchMap.VALUES. Cases 1 to 7 return a new message, a builder, a
 * MessageInfo over four NativeBridge strings, the default instance, the shared parser, a byte 1 or
 * null. The static block creates and registers the default instance when the class initializes.
 */
package app.core2;

import app.core.NativeBridge;

public final class ScanSettingsProto extends GeneratedMessage<ScanSettingsProto, ScanSettingsProto.Builder> implements MessageLite {

    private static final ScanSettingsProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<ScanSettingsProto> PARSER;

    static {
        DEFAULT_INSTANCE = new ScanSettingsProto();
        registerDefaultInstance( ScanSettingsProto.class, DEFAULT_INSTANCE );
    }

    public static ScanSettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod( final int method, final Object arg1, final Object arg2 ) {
        // Method 0 reads index -1 and throws ArrayIndexOutOfBoundsException; other unmapped values
        // throw UnsupportedOperationException.
        switch ( MethodSwitchMap.VALUES[ method - 1 ] ) {
            case 1:
                return new ScanSettingsProto();
            case 2:
                return new ScanSettingsProto.Builder( null );
            case 3:
                final Object[] objects = {
                        NativeBridge.getString( 23638 ),
                        NativeBridge.getString( 23639 ),
                        NativeBridge.getString( 23640 ),
                        NativeBridge.getString( 23641 ),
                };
                return new MessageInfo( DEFAULT_INSTANCE, "", objects );
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The parser is created at most once: the volatile read avoids locking once PARSER
                // is set, and the second read under the class lock catches a parser another thread
                // has just stored.
                ProtoParser<ScanSettingsProto> parser = PARSER;
                if ( parser == null ) {
                    synchronized( ScanSettingsProto.class ) {
                        parser = PARSER;
                        if ( parser == null ) {
                            parser = new GeneratedMessage.DefaultParser<>( DEFAULT_INSTANCE );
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

    private int zzc;

    private int zzd;

    private float zze;

    private FeatureConfig zzf;

    private ScanSettingsProto() {
    }

    public static final class Builder extends GeneratedMessage.BaseBuilder<ScanSettingsProto, ScanSettingsProto.Builder> implements MessageLite {

        /**
         * The argument is unused; the builder always starts from the default instance.
         */
        public Builder( final MethodSwitchMap unused ) {
            super( ScanSettingsProto.getDefaultInstance() );
        }
    }
}
