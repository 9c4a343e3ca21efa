package app.core2;

/** A capture configuration: the request template, its options and a tag for the request. */
public final class TargetConfig {
    /** JPEG orientation of a still capture, in degrees. */
    public static final Option.Key<Integer> OPTION_JPEG_ORIENTATION =
            Option.Key.create("camera.captureConfig.jpegOrientation", Integer.class);
    /** JPEG quality of a still capture, 1 to 100. */
    public static final Option.Key<Byte> OPTION_JPEG_QUALITY =
            Option.Key.create("camera.captureConfig.jpegQuality", Byte.class);

    private final int template;
    private final Option options;
    private final Object tag;

    /**
     * Holds the three values as given, without checks; options may carry the JPEG keys above.
     */
    public TargetConfig(int template, Option options, Object tag) {
        this.template = template;
        this.options = options;
        this.tag = tag;
    }

    public int getTemplate() {
        return template;
    }

    public Option getOptions() {
        return options;
    }

    public Object getTag() {
        return tag;
    }
}
