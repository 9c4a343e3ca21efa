package app.core2;

/** How long building an input image took, with the image's size, rotation, format and plane counts. */
public final class TimingEvent {
    public final int height;
    public final int width;
    public final int numberOfImages;
    public final int rotation;
    public final int format;
    public final long latencyMs;
    public final int channelCount;

    /**
     * Height comes before width here, so check the order at call sites.
     */
    public TimingEvent(int height, int width, int numberOfImages, int rotation, int format, long latencyMs, int channelCount) {
        this.height = height;
        this.width = width;
        this.numberOfImages = numberOfImages;
        this.rotation = rotation;
        this.format = format;
        this.latencyMs = latencyMs;
        this.channelCount = channelCount;
    }
}
