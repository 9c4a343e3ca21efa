/*
 * Immutable settings of a gradient fill. toContent hands this object to a new
 * GradientFillRenderer, which reads the settings back through the getters.
 */
package app.core2;

import android.graphics.Path;

public class FillShape implements ChainElement
{

    /**
     * shape selects the gradient kind returned by getShape; fillType is the Android Path fill
     * rule.
     */
    private final GradientKind shape;
    private final Path.FillType fillType;

    private final GradientColorValue color;
    private final IntegerValue opacity;
    private final PointKeyframeAnimation startPoint;
    private final PointKeyframeAnimation endPoint;
    private final String name;
    /**
     * Only reported through isHidden; toContent builds a renderer whatever its value.
     */
    private final boolean hidden;

    public FillShape(String name, GradientKind shape, Path.FillType fillType, GradientColorValue color,
                     IntegerValue opacity, PointKeyframeAnimation startPoint, PointKeyframeAnimation endPoint, FloatValue startHeight, FloatValue endHeight, boolean hidden)
    {
        this.shape = shape;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.name = name;
        this.hidden = hidden;
    }

    @Override
    public GraphNode toContent(CompositionDrawable drawable, BaseLayer layer) {
        // Each call creates a new renderer bound to the given drawable and layer, and all of them
        // share this same settings object.
        return new GradientFillRenderer(drawable, layer, this);
    }

    public PointKeyframeAnimation getEndPoint() {
        return endPoint;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public GradientColorValue getColor() {
        return color;
    }

    public GradientKind getShape() {
        return shape;
    }

    public String getName() {
        return name;
    }

    public IntegerValue getOpacity() {
        return opacity;
    }

    public PointKeyframeAnimation getStartPoint() {
        return startPoint;
    }

    public boolean isHidden() {
        return hidden;
    }
}
