package app.core2;

import android.graphics.PointF;

import com.airbnb.lottie.value.ScaleXY;

import java.util.Collections;
import java.util.List;

import com.airbnb.lottie.model.DocumentData;

/** A parsed layer: name, kind, transform, masks, matte, timing, contents and the keyframes that show or hide it. */
public class LayerModel {
    /** How a layer uses the layer before it as a matte. */
    public enum MatteType {
        NONE, ADD, INVERT, LUMA, LUMA_INVERTED, UNKNOWN
    }

    /** What a layer draws. */
    public enum Type {
        PRE_COMP, SOLID, IMAGE, NULL, SHAPE, TEXT, UNKNOWN
    }

    private final String layerName;
    private final AnimatableValues transform;
    private final List<Mask> masks;
    private final MatteType matteType;
    private final float timeStretch;
    private final List<Keyframe<Float>> inOutKeyframes;
    private final boolean hidden;
    private ParseContext composition;
    /**
     * Stays -1, with type UNKNOWN, until setContent sets the real value.
     */
    private long id = -1;
    private Type type = Type.UNKNOWN;
    private long parentId = -1;
    private String refId;
    /**
     * Starts as an empty list rather than null; refId, text and timeRemapping stay null until
     * setContent.
     */
    private List<ChainNode> shapes = Collections.emptyList();
    private int solidWidth;
    private int solidHeight;
    private int solidColor;
    private int preCompWidth;
    private int preCompHeight;
    private float startFrame;
    private FloatValue timeRemapping;
    private List<Keyframe<DocumentData>> text;

    /**
     * Takes only the drawing basics; everything else arrives later through setContent.
     */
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

    /** Sets what {@link ItemParser} reads besides the drawing basics. */
    public LayerModel setContent(ParseContext composition, long id, Type type, long parentId, String refId,
                                 List<ChainNode> shapes, int solidWidth, int solidHeight, int solidColor,
                                 int preCompWidth, int preCompHeight, float startFrame, FloatValue timeRemapping,
                                 List<Keyframe<DocumentData>> text) {
        this.composition = composition;
        this.id = id;
        this.type = type;
        this.parentId = parentId;
        this.refId = refId;
        this.shapes = shapes;
        this.solidWidth = solidWidth;
        this.solidHeight = solidHeight;
        this.solidColor = solidColor;
        this.preCompWidth = preCompWidth;
        this.preCompHeight = preCompHeight;
        this.startFrame = startFrame;
        this.timeRemapping = timeRemapping;
        this.text = text;
        // Returns this so the call can be chained right after the constructor.
        return this;
    }

    public String getLayerName() {
        return layerName;
    }

    /**
     * Same value as getLayerName.
     */
    public String getName() {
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

    public ParseContext getComposition() {
        return composition;
    }

    public long getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    /**
     * Same value as getType.
     */
    public Type getLayerType() {
        return type;
    }

    public long getParentId() {
        return parentId;
    }

    public String getRefId() {
        return refId;
    }

    public List<ChainNode> getShapes() {
        return shapes;
    }

    public int getSolidWidth() {
        return solidWidth;
    }

    public int getSolidHeight() {
        return solidHeight;
    }

    public int getSolidColor() {
        return solidColor;
    }

    public int getPreCompWidth() {
        return preCompWidth;
    }

    public int getPreCompHeight() {
        return preCompHeight;
    }

    /** Where the layer starts, as a fraction of the composition's duration. */
    public float getStartProgress() {
        // With no composition, or one of zero frames, the start is 0 rather than a division by
        // zero. For example, startFrame 30 over 120 frames gives 0.25.
        float duration = composition == null ? 0f : composition.getDurationFrames();
        return duration == 0f ? 0f : startFrame / duration;
    }

    public FloatValue getTimeRemapping() {
        return timeRemapping;
    }

    public List<Keyframe<DocumentData>> getText() {
        return text;
    }

    /** The transform's anchor point, at the origin when the layer has none. */
    public Animatable2<PointF, PointF> getAnchorModel() {
        // The fallback is a new one-keyframe animation at (0, 0), built again on every call rather
        // than kept.
        return transform.getAnchorPoint() != null ? transform.getAnchorPoint()
                : new PointKeyframeAnimation(Collections.singletonList(new Keyframe<>(new PointF())));
    }

    /** The transform's position, at the origin when the layer has none. */
    @SuppressWarnings("unchecked")
    public Animatable2<?, PointF> getPositionModel() {
        // Same fallback as getAnchorModel: a new one-keyframe animation at (0, 0) on each call.
        return transform.getPosition() != null ? transform.getPosition()
                : new PointKeyframeAnimation(Collections.singletonList(new Keyframe<>(new PointF())));
    }

    public Animatable2<Float, Float> getRotation() {
        return transform.getRotation();
    }

    public Animatable2<ScaleXY, ScaleXY> getScale() {
        return transform.getScale();
    }

    public Animatable2<Float, Float> getSkew() {
        return transform.getSkew();
    }

    public Animatable2<Integer, Integer> getOpacity() {
        return transform.getOpacity();
    }

    public Animatable2<?, Float> getStartOpacity() {
        return transform.getStartOpacity();
    }

    /** The solid color as an animatable value. */
    public IntegerValue getColorModel() {
        // Built anew on each call: a single keyframe, so the color never changes over time.
        return new IntegerValue(Collections.singletonList(new Keyframe<>(solidColor)));
    }
}
