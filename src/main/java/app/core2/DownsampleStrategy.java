/*
 * Defines four scaling rules for image loading, each giving a scale factor from the source and
 * requested sizes and a sample-size rounding mode, plus a Glide option that selects one. All four
 * return QUALITY rounding and differ only in the scale factor; CENTER_INSIDE builds on FIT_CENTER.
 */
package app.core2;

import app.core.NativeBridge;

import com.bumptech.glide.load.Option;

/**
 * A class for calculating the sampling factor and size rounding for image loading.
 */
public abstract class DownsampleStrategy {
    /**
     * Indicates how the sampling factor of a {@link DownsampleStrategy} should be rounded.
     */
    public static enum SampleSizeRounding {
        MEMORY,
        QUALITY
    }

    /**
     * CENTER_INSIDE reads FIT_CENTER only when called, so creating it first is harmless; DEFAULT
     * and the option must stay below CENTER_CROP in this order, since static fields initialize top
     * to bottom.
     */
    public static final DownsampleStrategy CENTER_INSIDE = new CenterInside();
    public static final DownsampleStrategy CENTER_CROP = new CenterCrop();
    public static final DownsampleStrategy FIT_CENTER = new FitCenter();
    public static final DownsampleStrategy NONE = new NoScale();
    public static final DownsampleStrategy DEFAULT = CENTER_CROP;

    /**
     * Option.memory keeps this option out of disk cache keys; its key string comes from
     * NativeBridge and its default is CENTER_CROP.
     */
    public static final Option<DownsampleStrategy> DOWNSAMPLE_STRATEGY =
            Option.memory(NativeBridge.getString(3300), DEFAULT);

    public abstract SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight,
                                                             int requestedWidth, int requestedHeight);

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight,
                                         int requestedWidth, int requestedHeight);

    private static class NoScale extends DownsampleStrategy {
        @Override
        public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight,
                                                        int requestedWidth, int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight,
                                    int requestedWidth, int requestedHeight) {
            // Keeps the source size whatever size is requested.
            return 1f;
        }
    }

    private static class CenterInside extends DownsampleStrategy {
        @Override
        public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight,
                                                        int requestedWidth, int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight,
                                    int requestedWidth, int requestedHeight) {
            // Never scales up: a 50x50 source for a 100x100 request gives min(1, 2) = 1, while
            // 400x200 for 100x100 gives 0.25, as FIT_CENTER does.
            return Math.min(1,
                    FIT_CENTER.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        }
    }

    private static class FitCenter extends DownsampleStrategy {
        @Override
        public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight,
                                                        int requestedWidth, int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
                                       int requestedHeight) {
            // Takes the smaller ratio so the whole image fits: 400x200 into 100x100 gives
            // min(0.25, 0.5) = 0.25. A zero source side gives Infinity for that ratio under float
            // division.
            return Math.min(requestedWidth / (float) sourceWidth, requestedHeight / (float)
                    sourceHeight);
        }
    }

    private static class CenterCrop extends DownsampleStrategy {
        @Override
        public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight,
                                                        int requestedWidth, int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
                                    int requestedHeight) {
            // Takes the larger ratio so the result covers the requested box on both sides: 400x200
            // into 100x100 gives max(0.25, 0.5) = 0.5.
            return Math.max(requestedWidth / (float) sourceWidth, requestedHeight / (float)
                    sourceHeight);
        }
    }
}
