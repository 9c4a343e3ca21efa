/*
 * Message type with two int fields and nine String fields on top of GeneratedMessage3. A single
 * default instance is created and registered when the class loads. dispatch answers numbered
 * requests for a new instance, a builder, the field layout, that default instance or a parser
 * created on first demand.
 */
package app.core2;

import app.core.NativeBridge;

public final class DocumentDetails extends GeneratedMessage3<DocumentDetails, DocumentDetails.Builder> implements MessageLiteMarker {
    // Field names are resolved reflectively from the message info.
    private int zzc;
    private int zzd;
    /**
     * Initializers run in declaration order, so each String field below copies the one above it
     * and all nine start as the same string from NativeBridge.getString(15268).
     */
    private String zze = NativeBridge.getString(15268);
    private String zzf = zze;
    private String zzg = zzf;
    private String zzh = zzg;
    private String zzi = zzh;
    private String zzj = zzi;
    private String zzk = zzj;
    private String zzl = zzk;
    private String zzm = zzl;
    private static final DocumentDetails defaultInstance;
    private static volatile MessageParser<DocumentDetails> parser;

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Request codes are 1-based and translated through FieldKind.ordinalMap; a code outside
        // the array throws ArrayIndexOutOfBoundsException, and an entry outside 1 to 7 reaches the
        // UnsupportedOperationException default.
        switch (FieldKind.ordinalMap[i - 1]) {
            case 1:
                return new DocumentDetails();
            case 2:
                return new Builder(null);
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[]{NativeBridge.getString(15269), NativeBridge.getString(15270), NativeBridge.getString(15271), NativeBridge.getString(15272), NativeBridge.getString(15273), NativeBridge.getString(15274), NativeBridge.getString(15275), NativeBridge.getString(15276), NativeBridge.getString(15277), NativeBridge.getString(15278), NativeBridge.getString(15279)});
            case 4:
                return defaultInstance;
            case 5: {
                MessageParser<DocumentDetails> messageParser = parser;
                if (messageParser == null) {
                    // The re-read under the class lock keeps two threads from each creating a
                    // parser; volatile makes the stored one visible to later unlocked reads.
                    synchronized (DocumentDetails.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessage3.DefaultInstanceProvider<>(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DocumentDetails documentDetails = new DocumentDetails();
        defaultInstance = documentDetails;
        GeneratedMessage3.registerDefaultInstance(DocumentDetails.class, documentDetails);
    }

    public static final class Builder extends GeneratedMessage3.GeneratedBuilder<DocumentDetails, Builder> implements MessageLiteMarker {
        public Builder(FieldKind fieldKind) {
            // The FieldKind argument is ignored; every builder starts from the shared default
            // instance.
            super(DocumentDetails.getDefaultInstance());
        }
    }

    private DocumentDetails() {
    }

    public static DocumentDetails getDefaultInstance() {
        return defaultInstance;
    }
}
