package app.core2;

import java.util.List;

/** A parsed layer: name, transform, masks, matte, timing and the keyframes that show or hide it. */
public class LayerModel {
    /** How a layer uses the layer before it as a matte. */
    public enum MatteType {
        NONE, ADD, INVERT, LUMA, LUMA_INVERTED, UNKNOWN
    }

    private final String layerName;
    private final AnimatableValues transform;
    private final List<Mask> masks;
    private final MatteType matteType;
    private final float timeStretch;
    private final List<Keyframe<Float>> inOutKeyframes;
    private final boolean hidden;

    public LayerModel(String layerName, AnimatableValues transform, List<Mask> masks, MatteType matteType,
                      float timeStretch, List<Keyframe<Float>> inOutKeyframes, boolean hidden) {
        this.layerName = layerName;
        this.transform = transform;
        this.masks = masks;
        this.matteType = matteType;
        this.timeStretch = timeStretch;
        this.inOutKeyframes = inOutKeyframes;
        this.hidden = hidden;
    }

    public String getLayerName() {
        return layerName;
    }

    public AnimatableValues getTransform() {
        return transform;
    }

    public List<Mask> getMasks() {
        return masks;
    }

    public MatteType getMatteType() {
        return matteType;
    }

    public float getTimeStretch() {
        return timeStretch;
    }

    public List<Keyframe<Float>> getInOutKeyframes() {
        return inOutKeyframes;
    }

    public boolean isHidden() {
        return hidden;
    }
}
