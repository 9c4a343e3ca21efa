/*
 * Base for animated layers that render into a LottieDrawable. The constructor wires the transform,
 * mask and in/out animations to this layer as a listener, and setProgress pushes one time value
 * into all of them, scaled by the layer's time stretch. draw multiplies the parent matrix by the
 * ancestor transforms and its own transform and derives an alpha. If the layer has no masks and no
 * matte, it calls drawLayer directly. Otherwise it opens offscreen layers and composites the masks
 * and then the matte with Porter-Duff paints. The paints, clipPath and the bounds rectangles are
 * shared scratch objects that every draw and mask call overwrites.
 */
package app.core2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;

import app.core.NativeBridge;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseLayer implements DrawingContent, BaseKeyframeAnimation.AnimationListener, KeyPathElement {

    /**
     * Fires for each animation this layer listens to and invalidates the drawable so the next
     * frame is redrawn.
     */
    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    private final Path clipPath = new Path();
    private BaseLayer matteLayer;
    private final Paint fillPaint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * DST_IN keeps the existing pixels only where something is drawn with this paint; DST_OUT
     * removes them there. The mask helpers rely on these two modes.
     */
    private final Paint dstInPaint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG, PorterDuff.Mode.DST_IN);
    private final Paint dstOutPaint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG, PorterDuff.Mode.DST_OUT);
    private final Paint layerPaint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * CLEAR wipes pixels, and drawClearRect uses it to empty a freshly saved layer.
     */
    private final Paint clearPaint = new AntiAliasPaint(PorterDuff.Mode.CLEAR);
    private final RectF bounds = new RectF();
    private final RectF maskRect = new RectF();
    private final RectF parentBounds = new RectF();
    private final RectF pathBounds = new RectF();
    private final Matrix layerMatrix = new Matrix();

    public final LottieDrawable lottieDrawable;
    public final LayerModel layerModel;
    private MaskAnimations masks;
    public final TransformAnimation transform;

    /**
     * Invalidates only when the value actually changes, so repeated calls with the same value
     * trigger no redraw.
     */
    public static void setVisibility(BaseLayer layer, boolean show) {
        if (show != layer.visible) {
            layer.visible = show;
            layer.lottieDrawable.invalidateSelf();
        }
    }

    private ListKeyframeAnimation inOutAnimation;
    private BaseLayer parentLayer;

    private final String traceName;

    private boolean visible = true;

    public BaseLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
        // The trace section name is the layer name plus a NativeBridge suffix, and it is closed at
        // every exit from draw.
        traceName = layerModel.getLayerName() + NativeBridge.getString(14703);

        // An inverted matte subtracts the matte's coverage from the layer, and any other type
        // keeps only the covered part. The paint is applied when the matte layer is restored in
        // draw.
        if (layerModel.getMatteType() == LayerModel.MatteType.INVERT) {
            layerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        } else {
            layerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }

        AnimatableValues transformAnimatableValues = layerModel.getTransform();
        transform = new TransformAnimation(transformAnimatableValues);
        transform.addListener(this);
        if (layerModel.getMasks() != null && !layerModel.getMasks().isEmpty()) {
            masks = new MaskAnimations(layerModel.getMasks());
            // Mask path animations are progressed directly in setProgress, so they get only an
            // update listener. The opacity animations also go into the animations list.
            for (BaseKeyframeAnimation<ShapeData, Path> animation : masks.getMaskAnimations()) {
                animation.addUpdateListener(this);
            }
            for (BaseKeyframeAnimation<Integer, Integer> animation : masks.getOpacityAnimations()) {
                addAnimation(animation);
                animation.addUpdateListener(this);
            }
        }

        if (!layerModel.getInOutKeyframes().isEmpty()) {
            inOutAnimation = new ListKeyframeAnimation(layerModel.getInOutKeyframes());
            // The in/out value is discrete, and the layer is visible only while that value equals
            // exactly 1.
            inOutAnimation.setIsDiscrete();
            inOutAnimation.addUpdateListener(new ShapeValueListener(this));
            updateVisibility(inOutAnimation.getValue().floatValue() == 1f);
            addAnimation(inOutAnimation);
        } else {
            updateVisibility(true);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden or invisible layer still closes its trace section before returning.
        if (!visible || layerModel.isHidden()) {
            TraceLog.endSection(traceName);
            return;
        }
        buildAncestors();
        layerMatrix.reset();
        layerMatrix.set(parentMatrix);
        // Ancestors are stored from the direct parent up to the root, so iterating backwards
        // applies the root transform first and the direct parent's last, before this layer's own
        // transform.
        for (int i = ancestors.size() - 1; i >= 0; i--) {
            layerMatrix.preConcat(this.ancestors.get(i).transform.getMatrix());
        }
        TraceLog.endSection(NativeBridge.getString(14706));
        // Scales the parent alpha by the transform opacity, which runs from 0 to 100 and is
        // treated as 100 when absent. For example, parentAlpha 255 with opacity 50 gives
        // 255/255*50/100*255 = 127.5, truncated to 127.
        int layerOpacity = (int) (
                parentAlpha / 255f // Opacity of ancestor layers
                        * (transform.getOpacity() == null ? 100 : transform.getOpacity().getValue())
                        / 100f
                        * 255f
        );
        // The fast path draws straight onto the canvas with no offscreen buffer, because nothing
        // needs compositing.
        if (!hasMatteLayer() && !hasMasks()) {
            layerMatrix.preConcat(transform.getMatrix());
            drawLayer(canvas, layerMatrix, layerOpacity);
            TraceLog.endSection(NativeBridge.getString(14707));
            TraceLog.endSection(traceName);
            lottieDrawable.getComposition().getPerformanceTracker().recordRenderTime(layerModel.getLayerName(), 0.0f);
            return;
        }

        getBounds(bounds, layerMatrix, false);
        RectF rect = bounds;
        // For a non-inverted matte, the visible area is limited to the matte's bounds, and no
        // overlap collapses it to an empty rectangle.
        if (hasMatteLayer() && layerModel.getMatteType() != LayerModel.MatteType.INVERT) {
            parentBounds.set(0, 0, 0, 0);
            matteLayer.getBounds(parentBounds, parentMatrix, true);
            if (!rect.intersect(parentBounds)) {
                rect.set(0, 0, 0, 0);
            }
        }
        layerMatrix.preConcat(transform.getMatrix());
        rect = bounds;
        Matrix layerMatrix = this.layerMatrix;
        maskRect.set(0, 0, 0, 0);
        maskBounds:
        if (hasMasks()) {
            int size = masks.getMasks().size();
            for (int i = 0; i < size; i++) {
                Mask mask = masks.getMasks().get(i);
                Path path = masks.getMaskAnimations().get(i).getValue();
                clipPath.set(path);
                clipPath.transform(layerMatrix);
                // Mask modes are matched by declaration order; some leave the bounds unclipped.
                switch (mask.getMaskMode().ordinal()) {
                    case 1:
                    case 3:
                        break maskBounds;
                    case 0:
                    case 2:
                        if (mask.isInverted()) {
                            break maskBounds;
                        }
                        break;
                    default:
                        break;
                }
                clipPath.computeBounds(pathBounds, false);
                // The first mask seeds the union and later ones expand it. For example,
                // (0,0,10,10) then (5,5,20,20) gives (0,0,20,20).
                if (i == 0) {
                    maskRect.set(pathBounds);
                } else {
                    maskRect.set(
                            Math.min(maskRect.left, pathBounds.left),
                            Math.min(maskRect.top, pathBounds.top),
                            Math.max(maskRect.right, pathBounds.right),
                            Math.max(maskRect.bottom, pathBounds.bottom));
                }
            }
            if (!rect.intersect(maskRect)) {
                rect.set(0, 0, 0, 0);
            }
        }
        // Intersect the bounds with the canvas size.
        if (!bounds.intersect(0, 0, canvas.getWidth(), canvas.getHeight())) {
            bounds.set(0, 0, 0, 0);
        }
        TraceLog.endSection(NativeBridge.getString(14708));

        // An empty area after clipping ends the draw without allocating any offscreen layer.
        if (bounds.isEmpty()) {
            TraceLog.endSection(traceName);
            lottieDrawable.getComposition().getPerformanceTracker().recordRenderTime(layerModel.getLayerName(), /* value= */ 0);
            return;
        }

        fillPaint.setAlpha(255);
        // Everything until the matching restore at the end of draw goes into one offscreen buffer,
        // which then composites onto the canvas.
        PathUtils.saveLayerCompat(canvas, this.bounds, fillPaint, Canvas.ALL_SAVE_FLAG);

        TraceLog.endSection(NativeBridge.getString(14709));
        // The new layer is cleared before drawing so that no leftover pixels take part in the
        // compositing.
        drawClearRect(canvas);
        drawLayer(canvas, layerMatrix, layerOpacity);
        TraceLog.endSection(NativeBridge.getString(14707));

        if (hasMasks()) {
            applyMasks(canvas, layerMatrix);
        }
        if (hasMatteLayer()) {
            // A second buffer for the matte. Its layerPaint (DST_IN or DST_OUT) applies the matte
            // to the layer content already drawn when this buffer is restored.
            PathUtils.saveLayerCompat(canvas, this.bounds, layerPaint, 19);
            TraceLog.endSection(NativeBridge.getString(14709));
            drawClearRect(canvas);
            // The matte is drawn with the parent matrix, not this layer's matrix, and with this
            // layer's opacity.
            matteLayer.draw(canvas, parentMatrix, layerOpacity);
            canvas.restore();
            TraceLog.endSection(NativeBridge.getString(14710));
            TraceLog.endSection(NativeBridge.getString(14711));
        }

        canvas.restore();
        TraceLog.endSection(NativeBridge.getString(14710));

        TraceLog.endSection(traceName);
        lottieDrawable.getComposition().getPerformanceTracker().recordRenderTime(layerModel.getLayerName(), /* value= */ 0);
    }

    /**
     * Draws every mask into one buffer saved with dstInPaint, so restoring it keeps the layer
     * content only where the masks left coverage. Each mask i uses the i-th path and the i-th
     * opacity animation, so the three mask lists must have the same length.
     */
    private void applyMasks(Canvas canvas, Matrix matrix) {
        PathUtils.saveLayerCompat(canvas, this.bounds, dstInPaint, 19);

        // Below API 28 the saved layer is cleared explicitly before the masks are drawn.
        if (Build.VERSION.SDK_INT < 28) {
            drawClearRect(canvas);
        }
        TraceLog.endSection(NativeBridge.getString(14709));

        for (int i = 0; i < masks.getMasks().size(); i++) {
            Mask mask = masks.getMasks().get(i);
            BaseKeyframeAnimation<ShapeData, Path> maskPath = masks.getMaskAnimations().get(i);
            BaseKeyframeAnimation<Integer, Integer> maskOpacity = masks.getOpacityAnimations().get(i);

            // Mask modes are matched by declaration order.
            switch (mask.getMaskMode().ordinal()) {
                case 0:
                    if (mask.isInverted()) {
                        applyInvertedMask(canvas, matrix, maskPath, maskOpacity);
                    } else {
                        applyMask(canvas, matrix, maskPath, maskOpacity);
                    }
                    break;
                case 1:
                    // The first mask starts from a fully covered layer.
                    if (i == 0) {
                        fillPaint.setColor(Color.BLACK);
                        fillPaint.setAlpha(255);
                        canvas.drawRect(bounds, fillPaint);
                    }
                    if (mask.isInverted()) {
                        applyInvertedSubtractMask(canvas, matrix, maskPath, maskOpacity);
                    } else {
                        applySubtractMask(canvas, matrix, maskPath, maskOpacity);
                    }
                    break;
                case 2:
                    if (mask.isInverted()) {
                        applyInvertedAddMask(canvas, matrix, maskPath, maskOpacity);
                    } else {
                        applyAddMask(canvas, matrix, maskPath, maskOpacity);
                    }
                    break;
                case 3:
                    // Only when every mask has mode NONE are the full bounds filled, which leaves
                    // the layer unmasked. Otherwise a NONE mask draws nothing.
                    boolean allMasksNone = false;
                    if (!masks.getMaskAnimations().isEmpty()) {
                        allMasksNone = true;
                        for (int j = 0; j < masks.getMasks().size(); j++) {
                            if (masks.getMasks().get(j).getMaskMode() != Mask.MaskMode.MASK_MODE_NONE) {
                                allMasksNone = false;
                                break;
                            }
                        }
                    }
                    if (allMasksNone) {
                        fillPaint.setAlpha(255);
                        canvas.drawRect(bounds, fillPaint);
                    }
                    break;
                default:
                    break;
            }
        }
        canvas.restore();
        TraceLog.endSection(NativeBridge.getString(14710));
    }

    /**
     * Adds the path's coverage to the mask buffer at the animated opacity.
     */
    private void applyMask(Canvas canvas, Matrix matrix, BaseKeyframeAnimation<ShapeData, Path> maskPath,
        BaseKeyframeAnimation<Integer, Integer> opacityAnimation) {
        Path path = maskPath.getValue();
        clipPath.set(path);
        clipPath.transform(matrix);
        // Opacity runs from 0 to 100, and multiplying by 2.55 maps it to alpha 0 to 255. For
        // example, 50 gives 127 and 100 gives 255.
        fillPaint.setAlpha((int) (opacityAnimation.getValue() * 2.55f));
        canvas.drawPath(clipPath, fillPaint);
    }

    /**
     * Fills the bounds in a separate layer, then cuts the path out with DST_OUT, so the coverage
     * lies outside the path.
     */
    private void applyInvertedMask(Canvas canvas, Matrix matrix, BaseKeyframeAnimation<ShapeData, Path> mask,
        BaseKeyframeAnimation<Integer, Integer> opacity) {
        PathUtils.saveLayerCompat(canvas, bounds, fillPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRect(bounds, fillPaint);
        dstOutPaint.setAlpha((int) (opacity.getValue() * 2.55f));
        Path path = mask.getValue();
        clipPath.set(path);
        clipPath.transform(matrix);
        canvas.drawPath(clipPath, dstOutPaint);
        canvas.restore();
    }

    /**
     * Draws the path in its own layer saved with dstInPaint, so on restore it intersects with the
     * coverage drawn so far.
     */
    private void applyAddMask(Canvas canvas, Matrix matrix, BaseKeyframeAnimation<ShapeData, Path> mask,
        BaseKeyframeAnimation<Integer, Integer> opacity) {
        PathUtils.saveLayerCompat(canvas, bounds, dstInPaint, Canvas.ALL_SAVE_FLAG);

        Path path = mask.getValue();
        clipPath.set(path);
        clipPath.transform(matrix);

        fillPaint.setAlpha((int) (opacity.getValue() * 2.55f));
        canvas.drawPath(clipPath, fillPaint);
        canvas.restore();
    }

    /**
     * The inverted form of applyAddMask: it covers the bounds, cuts out the path, and intersects
     * the result with the coverage drawn so far.
     */
    private void applyInvertedAddMask(Canvas canvas, Matrix matrix, BaseKeyframeAnimation<ShapeData, Path> mask,
        BaseKeyframeAnimation<Integer, Integer> opacity) {
        PathUtils.saveLayerCompat(canvas, bounds, dstInPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRect(bounds, fillPaint);
        dstOutPaint.setAlpha((int) (opacity.getValue() * 2.55f));
        Path path = mask.getValue();
        clipPath.set(path);
        clipPath.transform(matrix);
        canvas.drawPath(clipPath, dstOutPaint);
        canvas.restore();
    }

    /**
     * Cuts the path out of the coverage drawn so far, using dstOutPaint with whatever alpha it was
     * last given.
     */
    private void applySubtractMask(Canvas canvas, Matrix matrix, BaseKeyframeAnimation<ShapeData, Path> mask,
        BaseKeyframeAnimation<Integer, Integer> opacity) {
        Path path = mask.getValue();
        clipPath.set(path);
        clipPath.transform(matrix);
        canvas.drawPath(clipPath, dstOutPaint);
    }

    private void applyInvertedSubtractMask(Canvas canvas, Matrix matrix, BaseKeyframeAnimation<ShapeData, Path> mask,
        BaseKeyframeAnimation<Integer, Integer> opacity) {
        PathUtils.saveLayerCompat(canvas, bounds, dstOutPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRect(bounds, fillPaint);
        dstOutPaint.setAlpha((int) (opacity.getValue() * 2.55f));
        Path path = mask.getValue();
        clipPath.set(path);
        clipPath.transform(matrix);
        canvas.drawPath(clipPath, dstOutPaint);
        canvas.restore();
    }

    private List<BaseLayer> ancestors;

    /**
     * Built once and cached. The list runs from the direct parent to the root, and a parent set
     * after the first draw or getBounds is not picked up.
     */
    private void buildAncestors() {
        if (ancestors != null) {
            return;
        }
        if (parentLayer == null) {
            ancestors = Collections.emptyList();
            return;
        }

        ancestors = new ArrayList<>();
        BaseLayer layer = parentLayer;
        while (layer != null) {
            ancestors.add(layer);
            layer = layer.parentLayer;
        }
    }

    private void drawClearRect(Canvas canvas) {
        // The one-pixel margin on each side also clears pixels at fractional bounds edges.
        canvas.drawRect(bounds.left - 1, bounds.top - 1, bounds.right + 1, bounds.bottom + 1, clearPaint);
        TraceLog.endSection(NativeBridge.getString(14704));
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        bounds.set(0, 0, 0, 0);
        buildAncestors();
        transformMatrix.set(parentMatrix);
        if (applyParents) {
            if (ancestors != null) {
                for (int i = ancestors.size() - 1; i >= 0; i--) {
                    transformMatrix.preConcat(ancestors.get(i).transform.getMatrix());
                }
            } else if (parentLayer != null) {
                transformMatrix.preConcat(parentLayer.transform.getMatrix());
            }
        }
        transformMatrix.preConcat(transform.getMatrix());
    }

    @Override
    public void setContents(List<GraphNode> contentsBefore, List<GraphNode> contentsAfter) {
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // Stops when the key path does not match this layer's name at the given depth.
        if (!keyPath.matches(getName(), depth)) {
            return;
        }

        // A layer whose name equals the NativeBridge string 14705 can match, but it adds no key
        // and is never a result itself.
        if (!NativeBridge.getString(14705).equals(getName())) {
            currentPartialKeyPath = currentPartialKeyPath.addKey(getName());

            if (keyPath.fullyResolvesTo(getName(), depth)) {
                accumulator.add(currentPartialKeyPath.resolve(this));
            }
        }

        if (keyPath.propagateToChildren(getName(), depth)) {
            // Children are resolved at the depth advanced by the key path, and the subclass
            // supplies resolveChildKeyPath.
            int newDepth = depth + keyPath.incrementDepthBy(getName(), depth);
            resolveChildKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
        }
    }

    @Override
    public String getName() {
        return layerModel.getLayerName();
    }

    @Override
    public <T> void addValueCallback(T property, ValueCallback<T> callback) {
        transform.applyValueCallback(property, callback);
    }

    public boolean hasMasks() {
        // A masks object with an empty animation list counts as having no masks.
        return masks != null && !masks.getMaskAnimations().isEmpty();
    }

    public boolean hasMatteLayer() {
        return matteLayer != null;
    }

    private void updateVisibility(boolean visibility) {
        if (visibility != visible) {
            visible = visibility;
            lottieDrawable.invalidateSelf();
        }
    }

    public void addAnimation(BaseKeyframeAnimation<?, ?> newAnimation) {
        // Null animations are ignored, so callers may pass optional animations without checking.
        if (newAnimation == null) {
            return;
        }
        animations.add(newAnimation);
    }

    public void removeAnimation(BaseKeyframeAnimation<?, ?> animation) {
        animations.remove(animation);
    }

    public void setMatteLayer(BaseLayer layer) {
        matteLayer = layer;
    }

    public void setParentLayer(BaseLayer parentLayer) {
        this.parentLayer = parentLayer;
    }

    /**
     * Draws this layer's own content.
     */
    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    public void resolveChildKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
        KeyPath currentPartialKeyPath) {
    }

    /**
     * Transform and mask paths get the raw progress. Everything after them gets progress divided
     * by a non-zero time stretch, and the in/out animation is divided once more. For example,
     * stretch 2 and progress 0.8 give 0.4 to the animations and 0.2 to the in/out animation.
     */
    public void setProgress(float progress) {
        transform.setProgress(progress);

        if (masks != null) {
            for (int i = 0; i < masks.getMaskAnimations().size(); i++) {
                masks.getMaskAnimations().get(i).setProgress(progress);
            }
        }

        if (layerModel.getTimeStretch() != 0) {
            progress /= layerModel.getTimeStretch();
        }

        if (inOutAnimation != null) {
            // The in/out animation is divided by the time stretch once more.
            inOutAnimation.setProgress(progress / layerModel.getTimeStretch());
        }
        if (matteLayer != null) {
            // The matte receives this layer's stretched progress multiplied by the matte's own
            // time stretch.
            matteLayer.setProgress(matteLayer.layerModel.getTimeStretch() * progress);
        }
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }

    /**
     * Returns the in/out animation, which is null when the layer has no in/out keyframes.
     */
    public static ListKeyframeAnimation getOpacity(BaseLayer update) {
        return update.inOutAnimation;
    }

    /**
     * Animations advanced on every setProgress call. It includes mask opacities and the in/out
     * animation when present.
     */
    private final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    /**
     * Scratch matrix that every getBounds call overwrites.
     */
    public final Matrix transformMatrix = new Matrix();
}
