/*
 * Holds two optional settings, an image format number and a stride, as a message type on the
 * GeneratedMessage base. Each static setter stores its value and sets a presence bit in zzc. The
 * builder makes its instance writable before calling those setters. dynamicMethod answers the base
 * class's generic requests: a new instance, a builder, field info, the shared default, and a
 * parser created once on first use. The default instance is created and registered when the class
 * loads.
 */
package app.core2;

import app.core.NativeBridge;

public final class BarcodeOptions extends GeneratedMessage<BarcodeOptions, BarcodeOptions.Builder> implements MessageLite {

    private static final BarcodeOptions DEFAULT_INSTANCE;
    /**
     * volatile so the double-checked creation in dynamicMethod hands other threads a fully built
     * parser.
     */
    private static volatile ProtoParser<BarcodeOptions> PARSER;
    /**
     * Presence bits: setFormat sets 1 and setStride sets 2, so after both calls zzc is 3.
     */
    private int zzc;
    private int zzd;
    private int zze;
    private int zzf;

    static {
        DEFAULT_INSTANCE = new BarcodeOptions();
        GeneratedMessage.registerDefaultInstance(BarcodeOptions.class, DEFAULT_INSTANCE);
    }

    public static void setStride(BarcodeOptions options, int n) {
        options.zzc |= 2;
        options.zze = n;
    }

    public static void setFormat(BarcodeOptions options, ImageFormat imageFormat) {
        // throw null raises a NullPointerException.
        if (options == null)
            throw null;
        // Stores the explicit enum number, not the ordinal; BITMAP is stored as 4 although it is
        // the seventh constant.
        options.zzd = imageFormat.getNumber();
        options.zzc |= 1;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) throws UnsupportedOperationException {
        // methodToInvoke is one-based into MethodType.indexes. The mapped value picks the case,
        // and any value with no case throws UnsupportedOperationException.
        switch (MethodType.indexes[methodToInvoke - 1]) {
            case 1:
                return new BarcodeOptions();
            case 2:
                return new Builder(null);
            case 3:
                Object[] objects = {NativeBridge.getString(24487), NativeBridge.getString(24488), SingletonHolder.INSTANCE, NativeBridge.getString(24489), NativeBridge.getString(24490)};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser<BarcodeOptions> temp = PARSER;
                if (temp == null) {
                    // The second read under the class lock keeps two racing threads from both
                    // creating and publishing a parser.
                    synchronized (BarcodeOptions.class) {
                        temp = PARSER;
                        if (temp == null) {
                            temp = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = temp;
                        }
                    }
                }
                return temp;
            case 6:
                // This request kind always answers with the byte 1.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private BarcodeOptions() {
    }

    public static BarcodeOptions.Builder newBuilder() {
        return (BarcodeOptions.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BarcodeOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Numbers are fixed per constant and do not follow declaration order: YUV_420_888 is 7 but
     * declared fifth. Anything stored or compared must use getNumber, never ordinal.
     */
    public enum ImageFormat implements EnumLite {
        UNKNOWN_FORMAT(0),
        NV16(1),
        NV21(2),
        YV12(3),
        YUV_420_888(7),
        JPEG(8),
        BITMAP(4),
        CM_SAMPLE_BUFFER_REF(5),
        UI_IMAGE(6);

        private final int value;

        ImageFormat(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        @Override
        public final String toString() {
            // Output looks like number=8 name=JPEG, after the class name and the identity hash of
            // the constant.
            return "<" + BarcodeOptions.ImageFormat.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                    + value + " name=" + name() + ">";
        }
    }

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<BarcodeOptions, BarcodeOptions.Builder> implements MessageLite {

        /**
         * The MethodType argument is ignored; both constructors start from the shared default
         * instance.
         */
        public Builder(MethodType methodType) {
            super(BarcodeOptions.getDefaultInstance());
        }

        private Builder() {
            super(BarcodeOptions.getDefaultInstance());
        }

        public final BarcodeOptions.Builder setStride(int value) {
            // If a message has already been built from this builder, ensureMutable runs and
            // isBuilt is cleared before the write; setFormat repeats the same step.
            if (this.isBuilt) {
                this.ensureMutable();
                this.isBuilt = false;
            }
            BarcodeOptions.setStride(this.instance, value);
            return this;
        }

        public final BarcodeOptions.Builder setFormat(BarcodeOptions.ImageFormat imageFormat) {
            if (this.isBuilt) {
                this.ensureMutable();
                this.isBuilt = false;
            }
            BarcodeOptions.setFormat(this.instance, imageFormat);
            return this;
        }
    }

}
