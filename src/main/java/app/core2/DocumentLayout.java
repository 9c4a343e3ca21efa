/*
 * A message type whose behaviour is routed through one dispatch method. The GeneratedMessage
 * runtime calls dispatch with an operation code to get a new instance, a Builder, the field
 * layout, the shared default instance, the parser or a fixed flag. The default instance is created
 * and registered with GeneratedMessage at class load, so it exists before any dispatch call
 * returns it.
 */
package app.core2;

import app.core.NativeBridge;

public final class DocumentLayout extends GeneratedMessage<DocumentLayout, DocumentLayout.Builder> implements MessageLite {
    private static final DocumentLayout defaultInstance;
    private static volatile ProtoParser<DocumentLayout> parser;
    // Field names are resolved by name through the message info.
    private int zzc;
    private CameraInfo zzd;
    private ProtoMessage5 zze;
    private BarcodeOptions zzf;
    private ProtoMessage7 zzg;
    private int zzh;
    private int zzi;

    private DocumentLayout() {
    }

    static {
        DocumentLayout defaultInstance2 = new DocumentLayout();
        defaultInstance = defaultInstance2;
        GeneratedMessage.registerDefaultInstance(DocumentLayout.class, defaultInstance2);
    }

    public static DocumentLayout getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // method is 1-based. A value of 0 or past the table's end throws
        // ArrayIndexOutOfBoundsException, and a mapped index outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (MethodIndexMap.indices[method - 1]) {
            case 1:
                return new DocumentLayout();
            case 2:
                return new Builder(null);
            case 3:
                // Built anew on each call from the default instance, an empty info string and
                // seven NativeBridge strings.
                return new StructuralMessageInfo(defaultInstance, "", new Object[]{NativeBridge.___78(24634), NativeBridge.___78(24635), NativeBridge.___78(24636), NativeBridge.___78(24637), NativeBridge.___78(24638), NativeBridge.___78(24639), NativeBridge.___78(24640)});
            case 4:
                return defaultInstance;
            case 5:
                // Creates one shared parser lazily. The volatile field lets other threads see the
                // fully built parser, and the second null check inside the lock stops two racing
                // threads from each creating one.
                ProtoParser<DocumentLayout> tmp = parser;
                if (tmp == null) {
                    synchronized (DocumentLayout.class) {
                        tmp = parser;
                        if (tmp == null) {
                            tmp = new DefaultParser<>(defaultInstance);
                            parser = tmp;
                        }
                    }
                }
                return tmp;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * The marker argument is ignored; every builder starts from the shared default instance.
     */
    public static final class Builder extends GeneratedBuilder<DocumentLayout, Builder> implements MessageLite {
        public Builder(MethodIndexMap marker) {
            super(DocumentLayout.getDefaultInstance());
        }
    }
}
