package app.core2;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

/** The path and opacity animations of a layer's masks, in mask order. */
public class MaskAnimations {
    private final List<Mask> masks;
    private final List<BaseKeyframeAnimation<ShapeData, Path>> maskAnimations;
    private final List<BaseKeyframeAnimation<Integer, Integer>> opacityAnimations;

    public MaskAnimations(List<Mask> masks) {
        this.masks = masks;
        // Sized to the mask count. The three lists stay index-aligned: position i in each belongs
        // to mask i.
        this.maskAnimations = new ArrayList<>(masks.size());
        this.opacityAnimations = new ArrayList<>(masks.size());
        for (Mask mask : masks) {
            // Each MaskAnimations makes its own animation instances, once per mask.
            maskAnimations.add(mask.getMaskPath().createAnimation());
            opacityAnimations.add(mask.getOpacity().createAnimation());
        }
    }

    /**
     * The getters return the live lists, not copies.
     */
    public List<Mask> getMasks() {
        return masks;
    }

    public List<BaseKeyframeAnimation<ShapeData, Path>> getMaskAnimations() {
        return maskAnimations;
    }

    public List<BaseKeyframeAnimation<Integer, Integer>> getOpacityAnimations() {
        return opacityAnimations;
    }
}
