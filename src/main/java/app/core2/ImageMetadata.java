/*
 * Defines a ProtoLiteMessage subclass that carries an image format and a width, with a nested enum
 * of formats keyed by wire number. Static setters write a field and set its presence bit in zzc.
 * The Builder wraps those setters with copy-on-write, and dynamicMethod is the runtime's dispatch
 * point for instances, builders, field info and the parser.
 */
package app.core2;

import app.core.NativeBridge;

public final class ImageMetadata extends
        ProtoLiteMessage<
                ImageMetadata, ImageMetadata.Builder>
        implements
        MessageOrBuilder {
    private ImageMetadata() {
    }

    /**
     * Declaration order differs from number order (BITMAP is 4 but follows JPEG at 8), so
     * ordinal() must not be used as the wire number.
     */
    public enum ImageFormat2 implements NumberedEnum {
        UNKNOWN_FORMAT(0),
        NV16(1),
        NV21(2),
        YV12(3),
        YUV_420_888(7),
        JPEG(8),
        BITMAP(4),
        CM_SAMPLE_BUFFER_REF(5),
        UI_IMAGE(6),
        ;

        @Override
        public final int getNumber() {
            return this.number;
        }

        /** The value with this wire number, or null when there is none. */
        public static ImageFormat2 forNumber(int number) {
            // A linear scan over values(); an unknown number such as 9 yields null rather than an
            // exception.
            for (ImageFormat2 value : values()) {
                if (value.number == number) {
                    return value;
                }
            }
            return null;
        }

        @Override
        public final String toString() {
            // Prints the class name, identity hash, number and name, ending for example in "
            // number=8 name=JPEG>".
            return "<" + ImageFormat2.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this))
                    + " number=" + this.number
                    + " name=" + this.name() + '>';
        }

        private ImageFormat2(int value) {
            this.number = value;
        }

        private final int number;
    }

    /**
     * zzc is a presence bitmask: setFormat sets bit value 1 and setWidth sets 2, so after both
     * calls it holds 3.
     */
    private int zzc;
    private int zze;
    private int zzf;
    private int zzd;

    public static void setWidth(ImageMetadata instance, int value) {
        instance.zzc |= 2;
        instance.zze = value;
    }

    /**
     * value must not be null; getNumber is called before the presence bit is set, so a null leaves
     * zzc unchanged.
     */
    public static void setFormat(ImageMetadata instance, ImageFormat2 value) {
        instance.zzd = value.getNumber();
        instance.zzc |= 1;
    }

    public static ImageMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (MethodSwitch.ordinals[method - 1]) {
            case 1:
                return new ImageMetadata();
            case 2:
                return new Builder(null);
            case 3:
                // The field description for MessageInfo is looked-up strings with
                // ValidEnumChecker.INSTANCE in the third position; the info string is empty.
                Object[] objects = new Object[]{NativeBridge.lookup(12216), NativeBridge.lookup(12217), ValidEnumChecker.INSTANCE, NativeBridge.lookup(12218), NativeBridge.lookup(12219)};
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // The parser is created once under the class lock; the volatile re-read stops two
                // racing threads from each creating one.
                ProtoParser additionalParser = PARSER;
                if (additionalParser == null) {
                    synchronized (ImageMetadata.class) {
                        additionalParser = PARSER;
                        if (additionalParser == null) {
                            additionalParser = new ProtoLiteMessage.DefaultParser(DEFAULT_INSTANCE);
                            PARSER = additionalParser;
                        }
                    }
                }
                return additionalParser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            ProtoLiteMessage.BaseBuilder<ImageMetadata, Builder> implements
            MessageOrBuilder {
        public Builder(MethodSwitch marker) {
            super(ImageMetadata.getDefaultInstance());
        }

        private Builder() {
            super(ImageMetadata.getDefaultInstance());
        }

        public final Builder setWidth(int value) {
            // After a build, the first setter copies the instance and clears isBuilt, so later
            // setters on this builder write to that copy without copying again.
            if (this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }
            ImageMetadata.setWidth((ImageMetadata) this.instance, value);
            return this;
        }

        public final Builder setFormat(ImageFormat2 value) {
            if (this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }
            ImageMetadata.setFormat((ImageMetadata) this.instance, value);
            return this;
        }

    }

    public static Builder newBuilder() {
        // The cast assumes createBuilder yields this class's Builder.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        ImageMetadata defaultImageMetadata = new ImageMetadata();
        DEFAULT_INSTANCE = defaultImageMetadata;
        ProtoLiteMessage.registerDefaultInstance(ImageMetadata.class, defaultImageMetadata);
    }

    private static final ImageMetadata DEFAULT_INSTANCE;
    private static volatile ProtoParser<ImageMetadata> PARSER;

}
