/*
 * Message class on the GeneratedMessage base whose behaviour is reached through dynamicMethod. The
 * incoming method number minus one indexes MethodSwitchMap.VALUES, and the looked-up case selects
 * a new instance, a builder, a MessageInfo, the shared default instance, the lazily made parser, a
 * byte 1 or null. The static block creates DEFAULT_MAP and the default instance and registers that
 * instance, so it exists before any case can use it.
 */
package app.core2;

import app.core.NativeBridge;

public final class ScanFrameProto extends GeneratedMessage<ScanFrameProto, ScanFrameProto.Builder> implements MessageLite {

    private static final ScanFrameProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<ScanFrameProto> PARSER;
    private static final Mapper<Integer, MappedEntry> DEFAULT_MAP;

    public static ScanFrameProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod( final int method, final Object arg1, final Object arg2 ) {
        // A method number of 0 indexes -1 and throws ArrayIndexOutOfBoundsException; unmapped
        // cases throw UnsupportedOperationException.
        switch ( MethodSwitchMap.VALUES[ method - 1 ] ) {
            case 1:
                return new ScanFrameProto();
            case 2:
                return new ScanFrameProto.Builder( null );
            case 3:
                final Object[] objects = {
                        NativeBridge.getString( 28369 ),
                        NativeBridge.getString( 28370 ),
                        NativeBridge.getString( 28371 ),
                        NativeBridge.getString( 28372 ),
                        EntryVerifier.INSTANCE,
                        NativeBridge.getString( 28373 ),
                };
                return new MessageInfo( DEFAULT_INSTANCE, "", objects );
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER: the unlocked read serves the
                // common case, and the re-read inside the lock stops two threads from each
                // creating a parser.
                ProtoParser<ScanFrameProto> parser = PARSER;
                if ( parser == null ) {
                    synchronized( ScanFrameProto.class ) {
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

    static {
        DEFAULT_MAP = new IntValueMapper();
        DEFAULT_INSTANCE = new ScanFrameProto();
        registerDefaultInstance( ScanFrameProto.class, DEFAULT_INSTANCE );
    }

    private int zzc;

    private FeatureConfig zzd;
    private FeatureConfig zze;
    private IntList zzf = IntArrayList.empty();
    private long zzh;

    private ScanFrameProto() {
    }

    public static final class Builder extends GeneratedMessage.BaseBuilder<ScanFrameProto, ScanFrameProto.Builder> implements MessageLite {

        public Builder( final MethodSwitchMap unused ) {
            // The argument is ignored; case 2 passes null.
            super( ScanFrameProto.getDefaultInstance() );
        }
    }
}
