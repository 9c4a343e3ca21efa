/*
 * Lottie layer that builds child layers from a list of layer models and forwards bounds, drawing,
 * key path lookup and progress to them. The constructor pairs matte layers with the layers they
 * mask and then links parents by id. An optional time remap animation, kept in opacity2, converts
 * the group's progress into the children's local progress. Setting a TIME_REMAP value callback
 * replaces that animation.
 */
package app.core2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import app.core.___9;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import java.util.ArrayList;
import java.util.List;

public class GroupLayer extends BaseLayer {
    private final List<BaseLayer> children;
    private Paint paint;
    private final RectF layerBounds = new RectF();
    private BaseKeyframeAnimation<Float, Float> opacity2;
    private final RectF tempBounds = new RectF();

    public GroupLayer(LottieDrawable drawable, LayerModel model, List<LayerModel> list, ParseContext composition) {
        super(drawable, model);
        this.children = new ArrayList();
        this.paint = new Paint();
        // With time remapping, the animation is registered with this layer and listened to so its
        // updates reach it. Otherwise opacity2 stays null and plain progress is used.
        FloatValue timeRemapping = model.getTimeRemapping();
        if (timeRemapping != null) {
            BaseKeyframeAnimation<Float, Float> a2 = timeRemapping.createAnimation();
            this.opacity2 = a2;
            addAnimation(a2);
            this.opacity2.addUpdateListener(this);
        } else {
            this.opacity2 = null;
        }
        SparseLongObjectArray layerMap = new SparseLongObjectArray(composition.getLayers().size());
        BaseLayer baseLayer = null;
        // Models are walked from last to first. Inserting at index 0 keeps children in the same
        // order as the list.
        for (int size = list.size() - 1; size >= 0; size--) {
            LayerModel childModel = list.get(size);
            int ordinal = childModel.getLayerType().ordinal();
            BaseLayer layer;
            // The layer type ordinal selects the concrete class. Type 0 recurses into a nested
            // GroupLayer over its precomp layers. An unknown type only logs a warning and is
            // skipped.
            if (ordinal == 0) {
                layer = new GroupLayer(drawable, childModel, composition.getPrecompLayers(childModel.getRefId()), composition);
            } else if (ordinal == 1) {
                layer = new SolidLayer(drawable, childModel);
            } else if (ordinal == 2) {
                layer = new ImageLayer(drawable, childModel);
            } else if (ordinal == 3) {
                layer = new NullLayer(drawable, childModel);
            } else if (ordinal == 4) {
                layer = new ShapeLayer(drawable, childModel);
            } else if (ordinal == 5) {
                layer = new TextLayer(drawable, childModel);
            } else {
                DebugLog.warning(StringHelper.builderOf(___9.___78(15632)).append(childModel.getLayerType()).toString());
                layer = null;
            }
            if (layer != null) {
                layerMap.put(layer.layerModel.getId(), layer);
                // A layer taken as a matte is attached to the pending layer, is not added as a
                // child, and clears the pending slot.
                if (baseLayer != null) {
                    baseLayer.setMatteLayer(layer);
                    baseLayer = null;
                } else {
                    this.children.add(0, layer);
                    int i = childModel.getMatteType().ordinal();
                    // The next layer becomes this layer's matte
                    if (i == 1 || i == 2) {
                        baseLayer = layer;
                    }
                }
            }
        }
        // Parents are linked in a second pass because a parent may be built after its child. A
        // parent id missing from this group's map leaves the layer without a parent.
        for (int i2 = 0; i2 < layerMap.size(); i2++) {
            BaseLayer baseLayer2 = (BaseLayer) layerMap.get(layerMap.keyAt(i2));
            if (baseLayer2 != null) {
                BaseLayer parentLayer = (BaseLayer) layerMap.get(baseLayer2.layerModel.getParentId());
                if (parentLayer != null) {
                    baseLayer2.setParentLayer(parentLayer);
                }
            }
        }
    }

    @Override
    public <T> void addValueCallback(T t, ValueCallback<T> valueCallback) {
        this.transform.applyValueCallback(t, valueCallback);
        if (t != LottieProperty.TIME_REMAP) {
            return;
        }
        if (valueCallback == null) {
            BaseKeyframeAnimation<Float, Float> animation = this.opacity2;
            if (animation != null) {
                animation.setValueCallback(null);
                return;
            }
            return;
        }
        this.opacity2 = new ValueCallbackKeyframeAnimation(valueCallback, null);
        this.opacity2.addUpdateListener(this);
        addAnimation(this.opacity2);
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        for (int size = this.children.size() - 1; size >= 0; size--) {
            this.tempBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
            this.children.get(size).getBounds(this.tempBounds, this.transformMatrix, true);
            rectF.union(this.tempBounds);
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix matrix, int i) {
        this.layerBounds.set(0.0f, 0.0f, this.layerModel.getPreCompWidth(), this.layerModel.getPreCompHeight());
        matrix.mapRect(this.layerBounds);
        boolean saveLayer = false;
        // An offscreen layer is used only when layer opacity is enabled, there are at least two
        // children and the alpha is not 255. The alpha is then applied once to the combined result
        // while the children draw at 255.
        if (this.lottieDrawable.isApplyingOpacityToLayersEnabled() && this.children.size() > 1 && i != 255) {
            saveLayer = true;
        }
        if (saveLayer) {
            this.paint.setAlpha(i);
            PathUtils.saveLayerCompat(canvas, this.layerBounds, this.paint, Canvas.ALL_SAVE_FLAG);
        } else {
            canvas.save();
        }
        int i2 = i;
        if (saveLayer) {
            i2 = 255;
        }
        // Children are drawn from last to first, so child 0 ends up on top. An empty bound skips
        // clipping. Otherwise a child is drawn only while the clip stays non-empty.
        for (int size = this.children.size() - 1; size >= 0; size--) {
            if (!this.layerBounds.isEmpty() ? canvas.clipRect(this.layerBounds) : true) {
                this.children.get(size).draw(canvas, matrix, i2);
            }
        }
        canvas.restore();
        TraceLog.endSection(___9.___78(15633));
    }

    @Override
    public void resolveChildKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath currentPartialKeyPath) {
        for (int i2 = 0; i2 < this.children.size(); i2++) {
            this.children.get(i2).resolveKeyPath(keyPath, i, list, currentPartialKeyPath);
        }
    }

    @Override
    public void setProgress(float f) {
        // With time remap, the remap value times the frame rate, less the start frame, is divided
        // by the duration in frames plus 0.01. A value of 1.0 at 30 fps, with start 0 and 60
        // frames, gives 30 / 60.01, about 0.4999. Without time remap the start progress is
        // subtracted instead. A non-zero time stretch then divides the result.
        super.setProgress(f);
        if (this.opacity2 != null) {
            f = ((this.opacity2.getValue().floatValue() * this.layerModel.getComposition().getFrameRate()) - this.layerModel.getComposition().getStartFrame()) / (this.layerModel.getComposition().getDurationFrames() + 0.01f);
        }
        if (this.opacity2 == null) {
            f -= this.layerModel.getStartProgress();
        }
        if (this.layerModel.getTimeStretch() != 0.0f) {
            f /= this.layerModel.getTimeStretch();
        }
        for (int size = this.children.size() - 1; size >= 0; size--) {
            this.children.get(size).setProgress(f);
        }
    }
}
