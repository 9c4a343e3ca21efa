package app.core2;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

/** A layer mask: how it combines, its animated path and opacity, and whether it is inverted. */
public class Mask {
    /** How the mask combines with the layer; MASK_MODE_NONE leaves the layer as it is. */
    public enum MaskMode {
        /**
         * Declaration order is the ordinal order.
         */
        MASK_MODE_ADD, MASK_MODE_SUBTRACT, MASK_MODE_INTERSECT, MASK_MODE_NONE
    }

    private final MaskMode maskMode;
    private final Animatable2<ShapeData, Path> maskPath;
    private final Animatable2<Integer, Integer> opacity;
    /**
     * Fields are set once in the constructor and never change.
     */
    private final boolean inverted;

    public Mask(MaskMode maskMode, Animatable2<ShapeData, Path> maskPath, Animatable2<Integer, Integer> opacity, boolean inverted) {
        this.maskMode = maskMode;
        this.maskPath = maskPath;
        this.opacity = opacity;
        this.inverted = inverted;
    }

    public MaskMode getMaskMode() {
        return maskMode;
    }

    public Animatable2<ShapeData, Path> getMaskPath() {
        return maskPath;
    }

    public Animatable2<Integer, Integer> getOpacity() {
        return opacity;
    }

    public boolean isInverted() {
        return inverted;
    }
}
