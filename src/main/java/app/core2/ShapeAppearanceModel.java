/*
 * Describes the outline of a rectangle: a treatment and a size for each of its four corners, plus
 * a treatment for each edge. Models are made through the nested Builder, which starts from rounded
 * corners of size zero, from a copy of an existing model, or from styled Android attributes.
 * Loading from attributes takes two steps. createBuilderFromAttributesAndDefault reads the shape
 * appearance and overlay style ids from a view's attributes. createBuilderFromStyle then reads
 * corner families and sizes from those styles, falling back from each corner to the shared value
 * and then to a caller default. isRoundRect tells whether a model reduces to one uniform rounded
 * rectangle for given bounds.
 */
package app.core2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public class ShapeAppearanceModel {
    /**
     * Assigned once in the static block below, with 0.5f passed to RelativeCornerSize. The
     * defaultCornerSize parameters of the factory methods are separate values that shadow this
     * field.
     */
    public static final RectMeasure defaultCornerSize;
    public Transformer2 topRightCorner;
    public Transformer2 bottomLeftCorner;
    public Transformer2 bottomRightCorner;

    /**
     * Corner sizes are measured against bounds on demand, as isRoundRect shows, so one model can
     * yield different sizes for different rectangles.
     */
    public RectMeasure topLeftCornerSize;
    public RectMeasure topRightCornerSize;
    public RectMeasure bottomRightCornerSize;
    public RectMeasure bottomLeftCornerSize;

    public CanvasHelper topEdge;
    public CanvasHelper rightEdge;
    public CanvasHelper bottomEdge;
    public CanvasHelper leftEdge;


    public RectMeasure getTopLeftCornerSize() {
        return this.topLeftCornerSize;
    }

    /**
     * Works through a Builder copy of this model, so the result shares this model's treatments and
     * edges and only gets four new fixed sizes; this model stays unchanged.
     */
    public ShapeAppearanceModel withCornerSize(float cornerSize) {
        return new Builder(this).setAllCornerSizes(cornerSize).build();
    }

    static {
        defaultCornerSize = new RelativeCornerSize(0.5f);
    }

    public Transformer2 topLeftCorner;

    /**
     * These defaults match Builder(): a rounded treatment on every corner, fixed sizes of 0 and
     * plain CanvasHelper edges.
     */
    public ShapeAppearanceModel() {
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.topLeftCornerSize = new FixedAspectRatio(0.0f);
        this.topRightCornerSize = new FixedAspectRatio(0.0f);
        this.bottomRightCornerSize = new FixedAspectRatio(0.0f);
        this.bottomLeftCornerSize = new FixedAspectRatio(0.0f);
        this.topEdge = new CanvasHelper();
        this.rightEdge = new CanvasHelper();
        this.bottomEdge = new CanvasHelper();
        this.leftEdge = new CanvasHelper();
    }

    /**
     * Copies the builder's current references. Later setter calls reassign the builder's own
     * fields and do not reach this model.
     */
    private ShapeAppearanceModel(Builder builder) {
        this.topLeftCorner = Builder.getTopLeftCorner(builder);
        this.topRightCorner = Builder.getTopRightCorner(builder);
        this.bottomRightCorner = Builder.getBottomRightCorner(builder);
        this.bottomLeftCorner = Builder.getBottomLeftCorner(builder);
        this.topLeftCornerSize = Builder.getTopLeftCornerSize(builder);
        this.topRightCornerSize = Builder.getTopRightCornerSize(builder);
        this.bottomRightCornerSize = Builder.getBottomRightCornerSize(builder);
        this.bottomLeftCornerSize = Builder.getBottomLeftCornerSize(builder);
        this.topEdge = Builder.getTopEdge(builder);
        this.rightEdge = Builder.getRightEdge(builder);
        this.bottomEdge = Builder.getBottomEdge(builder);
        this.leftEdge = Builder.getLeftEdge(builder);
    }

    private static Builder createBuilderFromStyle(
            Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId, RectMeasure defaultCornerSize) {
        // A resource id of 0 means none. With an overlay, the base appearance becomes the theme of
        // a wrapper context and the overlay style is read through that context, so the overlay is
        // layered on top of the base.
        if (shapeAppearanceOverlayResId != 0) {
            context = new ContextThemeWrapper(context, shapeAppearanceResId);
            shapeAppearanceResId = shapeAppearanceOverlayResId;
        }

        TypedArray a =
                context.obtainStyledAttributes(
                        shapeAppearanceResId, ResourceIds3.ShapeAppearance);
        try {
            // Each corner's family falls back to the shared cornerFamily, which falls back to 0.
            // Example: cornerFamily 1 with only cornerFamilyTopLeft 0 set gives top-left 0 and the
            // other three corners 1.
            int cornerFamily = a.getInt(ResourceIds3.ShapeAppearance_cornerFamily, 0);
            int cornerFamilyTopLeft =
                    a.getInt(ResourceIds3.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
            int cornerFamilyTopRight =
                    a.getInt(ResourceIds3.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
            int cornerFamilyBottomRight =
                    a.getInt(ResourceIds3.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
            int cornerFamilyBottomLeft =
                    a.getInt(ResourceIds3.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);
            // Sizes follow the same chain, but it ends at the caller's defaultCornerSize instead
            // of a fixed number.
            RectMeasure cornerSize = getCornerSize(a, ResourceIds3.ShapeAppearance_cornerSize, defaultCornerSize);
            RectMeasure cornerSizeTopLeft =
                    getCornerSize(a, ResourceIds3.ShapeAppearance_cornerSizeTopLeft, cornerSize);
            RectMeasure cornerSizeTopRight =
                    getCornerSize(a, ResourceIds3.ShapeAppearance_cornerSizeTopRight, cornerSize);
            RectMeasure cornerSizeBottomRight =
                    getCornerSize(a, ResourceIds3.ShapeAppearance_cornerSizeBottomRight, cornerSize);
            RectMeasure cornerSizeBottomLeft =
                    getCornerSize(a, ResourceIds3.ShapeAppearance_cornerSizeBottomLeft, cornerSize);
            // Each corner setter receives both a family and a size, so every corner's treatment
            // and size come from the style.
            return new Builder()
                    .setTopLeftCorner(cornerFamilyTopLeft, cornerSizeTopLeft)
                    .setTopRightCorner(cornerFamilyTopRight, cornerSizeTopRight)
                    .setBottomRightCorner(cornerFamilyBottomRight, cornerSizeBottomRight)
                    .setBottomLeftCorner(cornerFamilyBottomLeft, cornerSizeBottomLeft);
        } finally {
            // This runs whether reading succeeds or throws. The returned Builder holds only the
            // treatments and measures already read, not the array.
            a.recycle();
        }
    }

    public static Builder createBuilderFromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The fallback size is a fixed 0 when the caller supplies none.
        return createBuilderFromAttributesAndDefault(context, attrs, defStyleAttr, defStyleRes, new FixedAspectRatio(0));
    }

    public static Builder createBuilderFromAttributesAndDefault(Context context, AttributeSet attrs, int defStyleAttr,
                                                                int defStyleRes, RectMeasure defaultCornerSize) {
        // Reads only the two style ids, using the view's attributes, defStyleAttr and defStyleRes.
        // It recycles this array before createBuilderFromStyle opens its own.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds3.MaterialShape, defStyleAttr, defStyleRes);
        // Each id is 0 when its attribute is absent; a 0 overlay id makes createBuilderFromStyle
        // skip the overlay step.
        int shapeAppearanceResId = a.getResourceId(ResourceIds3.MaterialShape_shapeAppearance, 0);
        int shapeAppearanceOverlayResId = a.getResourceId(ResourceIds3.MaterialShape_shapeAppearanceOverlay, 0);
        a.recycle();
        return createBuilderFromStyle(context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
    }

    public static Builder createBuilder(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId) {
        // Same as the attribute path, but the style ids are passed in directly and the default
        // size is a fixed 0.
        return createBuilderFromStyle(context, shapeAppearanceResId, shapeAppearanceOverlayResId, new FixedAspectRatio(0));
    }

    private static RectMeasure getCornerSize(TypedArray a, int index, RectMeasure defaultValue) {
        // peekValue returns null when the attribute is not defined, and then the default is used.
        TypedValue value = a.peekValue(index);
        if (value == null) {
            return defaultValue;
        } else {
            // A dimension becomes whole pixels for the current display: 4dp at density 2.0 gives a
            // FixedAspectRatio of 8. A fraction becomes its plain value: 50% gives a
            // RelativeCornerSize of 0.5. Any other type falls back to the default.
            return value.type == TypedValue.TYPE_DIMENSION
                    ? new FixedAspectRatio(
                    TypedValue.complexToDimensionPixelSize(
                            value.data, a.getResources().getDisplayMetrics()))
                    : (value.type == TypedValue.TYPE_FRACTION
                    ? new RelativeCornerSize(value.getFraction(1.0f, 1.0f))
                    : defaultValue);
        }
    }

    public boolean isRoundRect(RectF bounds) {
        // getClass().equals demands exactly CanvasHelper, so an edge of any subclass makes the
        // result false.
        boolean isEdgeTreatment = this.leftEdge.getClass().equals(CanvasHelper.class)
                && this.rightEdge.getClass().equals(CanvasHelper.class)
                && this.topEdge.getClass().equals(CanvasHelper.class)
                && this.bottomEdge.getClass().equals(CanvasHelper.class);

        // Top-left is the reference size, and the other three must measure exactly equal for these
        // bounds, so a fixed size and a relative size can match on one rectangle and not on
        // another.
        float cornerSize = topLeftCornerSize.measure(bounds);
        boolean isCornerSizes = topRightCornerSize.measure(bounds) == cornerSize
                && bottomLeftCornerSize.measure(bounds) == cornerSize
                && bottomRightCornerSize.measure(bounds) == cornerSize;

        // Unlike the edge check, this uses instanceof, so subclasses of RoundedCornerTreatment
        // still count.
        boolean isCornerTreatments = this.topRightCorner instanceof RoundedCornerTreatment
                && this.topLeftCorner instanceof RoundedCornerTreatment
                && this.bottomRightCorner instanceof RoundedCornerTreatment
                && this.bottomLeftCorner instanceof RoundedCornerTreatment;

        return isEdgeTreatment && isCornerSizes && isCornerTreatments;
    }

    /**
     * Mutable collector for the twelve parts of a model. Setters return the builder for chaining,
     * and build can be called more than once.
     */
    public static final class Builder {
        private Transformer2 topLeftCorner;
        private Transformer2 topRightCorner;
        private Transformer2 bottomRightCorner;
        private Transformer2 bottomLeftCorner;
        private RectMeasure topLeftCornerSize;
        private RectMeasure topRightCornerSize;
        private RectMeasure bottomRightCornerSize;
        private RectMeasure bottomLeftCornerSize;
        private CanvasHelper topEdge;
        private CanvasHelper rightEdge;
        private CanvasHelper bottomEdge;
        private CanvasHelper leftEdge;

        /**
         * Creates four separate FixedAspectRatio objects that hold the same size.
         */
        public Builder setAllCornerSizes(float size) {
            topLeftCornerSize = new FixedAspectRatio(size);
            topRightCornerSize = new FixedAspectRatio(size);
            bottomRightCornerSize = new FixedAspectRatio(size);
            bottomLeftCornerSize = new FixedAspectRatio(size);
            return this;
        }

        public Builder() {
            this.topLeftCorner = new RoundedCornerTreatment();
            this.topRightCorner = new RoundedCornerTreatment();
            this.bottomRightCorner = new RoundedCornerTreatment();
            this.bottomLeftCorner = new RoundedCornerTreatment();
            this.topLeftCornerSize = new FixedAspectRatio(0.0F);
            this.topRightCornerSize = new FixedAspectRatio(0.0F);
            this.bottomRightCornerSize = new FixedAspectRatio(0.0F);
            this.bottomLeftCornerSize = new FixedAspectRatio(0.0F);
            this.topEdge = new CanvasHelper();
            this.rightEdge = new CanvasHelper();
            this.bottomEdge = new CanvasHelper();
            this.leftEdge = new CanvasHelper();
        }

        /**
         * Copies references, not objects, so the new builder and the source model share their
         * treatment, size and edge instances.
         */
        public Builder(ShapeAppearanceModel other) {
            this.topLeftCorner = other.topLeftCorner;
            this.topRightCorner = other.topRightCorner;
            this.bottomRightCorner = other.bottomRightCorner;
            this.bottomLeftCorner = other.bottomLeftCorner;
            this.topLeftCornerSize = other.topLeftCornerSize;
            this.topRightCornerSize = other.topRightCornerSize;
            this.bottomRightCornerSize = other.bottomRightCornerSize;
            this.bottomLeftCornerSize = other.bottomLeftCornerSize;
            this.topEdge = other.topEdge;
            this.rightEdge = other.rightEdge;
            this.bottomEdge = other.bottomEdge;
            this.leftEdge = other.leftEdge;
        }

        // Size carried by the treatment itself, or -1 when it has none.
        private static float getCornerSizeValue(Transformer2 cornerTreatment) {
            if (cornerTreatment instanceof RoundedCornerTreatment) {
                return ((RoundedCornerTreatment) cornerTreatment).cornerSize;
            } else {
                return cornerTreatment instanceof CutCornerTreatment ? ((CutCornerTreatment) cornerTreatment).size : -1.0F;
            }
        }

        public Builder setTopLeftCorner(int cornerFamily, RectMeasure cornerSize) {
            // CornerTreatments.forCornerFamily picks the treatment for the family number read from
            // the style.
            this.topLeftCorner = CornerTreatments.forCornerFamily(cornerFamily);
            // When the treatment carries its own size, that size is stored first through the float
            // setter.
            float tlCornerSize = getCornerSizeValue(this.topLeftCorner);
            if (tlCornerSize != -1.0F) {
                setTopLeftCornerSize(tlCornerSize);
            }

            // This is assigned last, so the cornerSize argument is the size the builder keeps for
            // this corner; the other three corner setters follow the same order.
            this.topLeftCornerSize = cornerSize;
            return this;
        }

        public Builder setTopRightCorner(int cornerFamily, RectMeasure cornerSize) {
            this.topRightCorner = CornerTreatments.forCornerFamily(cornerFamily);
            float trCornerSize = getCornerSizeValue(this.topRightCorner);
            if (trCornerSize != -1.0F) {
                setTopRightCornerSize(trCornerSize);
            }

            this.topRightCornerSize = cornerSize;
            return this;
        }

        /**
         * The float overloads wrap the value in a FixedAspectRatio; the RectMeasure overloads
         * store the given measure as it is.
         */
        public Builder setTopRightCornerSize(float cornerSize) {
            this.topRightCornerSize = new FixedAspectRatio(cornerSize);
            return this;
        }

        public Builder setTopRightCornerSize(RectMeasure topRightCornerSize) {
            this.topRightCornerSize = topRightCornerSize;
            return this;
        }

        public Builder setBottomRightCorner(int cornerFamily, RectMeasure cornerSize) {
            this.bottomRightCorner = CornerTreatments.forCornerFamily(cornerFamily);
            float brCornerSize = getCornerSizeValue(this.bottomRightCorner);
            if (brCornerSize != -1.0F) {
                setBottomRightCornerSize(brCornerSize);
            }

            this.bottomRightCornerSize = cornerSize;
            return this;
        }

        public Builder setBottomRightCornerSize(float cornerSize) {
            this.bottomRightCornerSize = new FixedAspectRatio(cornerSize);
            return this;
        }

        public Builder setBottomRightCornerSize(RectMeasure bottomRightCornerSize) {
            this.bottomRightCornerSize = bottomRightCornerSize;
            return this;
        }

        public Builder setBottomLeftCorner(int cornerFamily, RectMeasure cornerSize) {
            this.bottomLeftCorner = CornerTreatments.forCornerFamily(cornerFamily);
            float blCornerSize = getCornerSizeValue(this.bottomLeftCorner);
            if (blCornerSize != -1.0F) {
                setBottomLeftCornerSize(blCornerSize);
            }

            this.bottomLeftCornerSize = cornerSize;
            return this;
        }

        public Builder setBottomLeftCornerSize(float cornerSize) {
            this.bottomLeftCornerSize = new FixedAspectRatio(cornerSize);
            return this;
        }

        public Builder setBottomLeftCornerSize(RectMeasure bottomLeftCornerSize) {
            this.bottomLeftCornerSize = bottomLeftCornerSize;
            return this;
        }

        public Builder setTopLeftCornerSize(float cornerSize) {
            this.topLeftCornerSize = new FixedAspectRatio(cornerSize);
            return this;
        }

        public Builder setTopLeftCornerSize(RectMeasure topLeftCornerSize) {
            this.topLeftCornerSize = topLeftCornerSize;
            return this;
        }

        /**
         * Each call creates a new model from the builder's state at that moment.
         */
        public ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(this);
        }

        /**
         * Static accessors that the model's private constructor uses to read each builder field.
         */
        public static Transformer2 getTopLeftCorner(Builder builder) {
            return builder.topLeftCorner;
        }

        public static CanvasHelper getRightEdge(Builder builder) {
            return builder.rightEdge;
        }

        public static CanvasHelper getBottomEdge(Builder builder) {
            return builder.bottomEdge;
        }

        public static CanvasHelper getLeftEdge(Builder builder) {
            return builder.leftEdge;
        }

        public static Transformer2 getTopRightCorner(Builder builder) {
            return builder.topRightCorner;
        }

        public static Transformer2 getBottomRightCorner(Builder builder) {
            return builder.bottomRightCorner;
        }

        public static Transformer2 getBottomLeftCorner(Builder builder) {
            return builder.bottomLeftCorner;
        }

        public static RectMeasure getTopLeftCornerSize(Builder builder) {
            return builder.topLeftCornerSize;
        }

        public static RectMeasure getTopRightCornerSize(Builder builder) {
            return builder.topRightCornerSize;
        }

        public static RectMeasure getBottomRightCornerSize(Builder builder) {
            return builder.bottomRightCornerSize;
        }

        public static RectMeasure getBottomLeftCornerSize(Builder builder) {
            return builder.bottomLeftCornerSize;
        }

        public static CanvasHelper getTopEdge(Builder builder) {
            return builder.topEdge;
        }
    }

}
