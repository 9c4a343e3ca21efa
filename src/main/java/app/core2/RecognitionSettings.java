/*
 * Defines a generated message with five fields, one of them a list of RecognizerResult, that is
 * created through its nested Builder or a parser. Every generic operation goes through dispatch,
 * which makes instances and builders, supplies the field description, returns the shared default
 * instance and lazily creates a single parser for the class. The static initializer makes and
 * registers the default instance at class load, and both the builder and the parser start from it.
 */
package app.core2;

import app.core.NativeBridge;

public final class RecognitionSettings extends
        GeneratedMessage<RecognitionSettings, RecognitionSettings.Builder> implements
        MessageLite {

    // Field names are looked up reflectively through the message info.
    private int zzc;

    private CameraInfo zzd;

    private BarcodeOptions zze;

    private DetectorOptions zzf;

    /**
     * Starts as an empty list rather than null, so an unset list reads as empty.
     */
    private ProtobufList<RecognizerResult> zzg = emptyProtobufList();

    private RecognitionSettings() {
    }

    /**
     * Any MethodType that the switch does not name ends in UnsupportedOperationException.
     */
    @Override
    public final Object dispatch(MethodType methodToInvoke,
                                 Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new RecognitionSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Five strings, as many as the fields above, followed by RecognizerResult.class,
                // the element type of the zzg list.
                Object[] objects = new Object[] {
                        NativeBridge.getString(13144),
                        NativeBridge.getString(13145),
                        NativeBridge.getString(13146),
                        NativeBridge.getString(13147),
                        NativeBridge.getString(13148),
                        RecognizerResult.class,
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The volatile PARSER is read once into a local; only when that is null does the
                // class lock guard a second check, so concurrent first calls still create just one
                // parser.
                ProtoParser<RecognitionSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (RecognitionSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always 1, so every instance counts as initialized, and the matching set call
                // stores nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }



    private static final RecognitionSettings DEFAULT_INSTANCE;
    static {
        RecognitionSettings defaultInstance = new RecognitionSettings();
        DEFAULT_INSTANCE = defaultInstance;
        // Runs at class load, so DEFAULT_INSTANCE is set before dispatch, the builder or the
        // parser can read it.
        GeneratedMessage.registerDefaultInstance(RecognitionSettings.class, defaultInstance);
    }

    public static RecognitionSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile ProtoParser<RecognitionSettings> PARSER;

    public static final class Builder extends
            GeneratedBuilder<RecognitionSettings, Builder> implements
            MessageLite {
        /**
         * Private, so in this class only the NEW_BUILDER case creates builders, each seeded from
         * the default instance.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
