/*
 * Turns a set of animatable transform values into keyframe animations and composes their current
 * values into one Android Matrix. The constructor creates an animation for each value that is
 * present. A layer then receives them through addAnimations, setProgress moves them all to one
 * point in time, and getMatrix or getMatrixAtProgress reads them. Both matrix getters reset and
 * return the same matrix field, so a Matrix from an earlier call changes on the next one.
 * applyValueCallback can swap in or create callback-driven animations for individual properties.
 */
package app.core2;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.ScaleXY;

import java.util.Collections;

/**
 * 封装与变换相关的动画，并管理矩阵。
 */
public class TransformAnimation {

    /**
     * Allocated once and rebuilt in place, so building a frame's matrix creates no new Matrix.
     */
    private final Matrix matrix = new Matrix();

    /**
     * Only animations that exist at the time of the call get the listener; one created afterwards
     * by applyValueCallback is not registered here.
     */
    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        if (opacity != null) {
            opacity.listeners.add(listener);
        }
        if (startOpacity != null) {
            startOpacity.listeners.add(listener);
        }
        if (endOpacity != null) {
            endOpacity.listeners.add(listener);
        }
        if (anchorPoint != null) {
            anchorPoint.listeners.add(listener);
        }
        if (position != null) {
            position.listeners.add(listener);
        }

        if (scale != null) {
            scale.listeners.add(listener);
        }

        if (rotation != null) {
            rotation.listeners.add(listener);
        }

        if (skew != null) {
            skew.listeners.add(listener);
        }

        if (skewAngle != null) {
            skewAngle.listeners.add(listener);
        }
    }


    //锚点
    private BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    //位置
    private BaseKeyframeAnimation<?, PointF> position;
    //缩放
    private BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    //旋转，浮点值
    private BaseKeyframeAnimation<Float, Float> rotation;
    //倾斜量
    private ListKeyframeAnimation skew;
    //倾斜角度
    private ListKeyframeAnimation skewAngle;
    //不透明度，整数值
    private BaseKeyframeAnimation<Integer, Integer> opacity;
    //起始不透明度
    private BaseKeyframeAnimation<?, Float> startOpacity;
    //结束不透明度
    private BaseKeyframeAnimation<?, Float> endOpacity;

    public TransformAnimation(AnimatableValues animatableValues) {
        this.anchorPoint = animatableValues.getAnchorPoint() == null ? null : animatableValues.getAnchorPoint().createAnimation();
        this.position = animatableValues.getPosition() == null ? null : animatableValues.getPosition().createAnimation();
        this.scale = animatableValues.getScale() == null ? null : animatableValues.getScale().createAnimation();
        this.rotation = animatableValues.getRotation() == null ? null : animatableValues.getRotation().createAnimation();

        // Cast to ListKeyframeAnimation because getMatrix reads skew as a primitive float through
        // getFloatValue.
        this.skew = animatableValues.getSkew() == null ? null : (ListKeyframeAnimation) animatableValues.getSkew().createAnimation();
        // The helper matrices and nine-value array serve only the skew step, so they are created
        // only when skew exists; getMatrix touches them only inside its skew != null branch.
        if (this.skew != null) {
            skewRotationMatrix = new Matrix();
            skewMatrix = new Matrix();
            skewResultMatrix = new Matrix();
            matrixValues = new float[9];
        } else {
            skewRotationMatrix = null;
            skewMatrix = null;
            skewResultMatrix = null;
            matrixValues = null;
        }

        // skewAngle may exist without skew, but getMatrix reads it only while building the skew
        // step.
        skewAngle = animatableValues.getSkewAngle() == null ? null : (ListKeyframeAnimation) animatableValues.getSkewAngle().createAnimation();


        // There is no else branch here; opacity is not final, so it keeps its default null when
        // the value is absent.
        if (animatableValues.getOpacity() != null) {
            opacity = animatableValues.getOpacity().createAnimation();
        }
        if (animatableValues.getStartOpacity() != null) {
            startOpacity = animatableValues.getStartOpacity().createAnimation();
        } else {
            startOpacity = null;
        }
        if (animatableValues.getEndOpacity() != null) {
            endOpacity = animatableValues.getEndOpacity().createAnimation();
        } else {
            endOpacity = null;
        }
    }

    /**
     * Final and set once in the constructor; each is non-null exactly when skew was present at
     * construction.
     */
    private final Matrix skewRotationMatrix;
    private final Matrix skewMatrix;
    private final Matrix skewResultMatrix;
    private final float[] matrixValues;

    //添加动画
    public void addAnimations(BaseLayer layer) {
        // All nine fields are handed over in this order, including any that are null.
        layer.addAnimation(opacity);
        layer.addAnimation(startOpacity);
        layer.addAnimation(endOpacity);
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(skew);
        layer.addAnimation(skewAngle);
    }

    /**
     * 为指定的变换属性设置值回调；属性未被处理时返回false。
     */
    public <T> boolean applyValueCallback(T property, ValueCallback<T> callback) {
        // Properties are matched by identity with the LottieProperty constants. For anchor point,
        // position, scale, rotation and opacity, an existing animation just gets the callback. A
        // missing one is replaced by a callback-driven animation that starts from a new PointF, a
        // new ScaleXY, 0 degrees or 100.
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            if (anchorPoint == null) {
                anchorPoint = new ValueCallbackKeyframeAnimation(callback, new PointF());
            } else {
                anchorPoint.setValueCallback((ValueCallback<PointF>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            if (position == null) {
                position = new ValueCallbackKeyframeAnimation(callback, new PointF());
            } else {
                position.setValueCallback((ValueCallback<PointF>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            if (scale == null) {
                scale = new ValueCallbackKeyframeAnimation(callback, new ScaleXY());
            } else {
                scale.setValueCallback((ValueCallback<ScaleXY>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            if (rotation == null) {
                rotation = new ValueCallbackKeyframeAnimation(callback, 0f);
            } else {
                rotation.setValueCallback((ValueCallback<Float>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            if (opacity == null) {
                opacity = new ValueCallbackKeyframeAnimation(callback, 100);
            } else {
                opacity.setValueCallback((ValueCallback<Integer>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY && startOpacity != null) {
            if (startOpacity == null) {
                startOpacity = new ValueCallbackKeyframeAnimation(callback, 100);
            } else {
                startOpacity.setValueCallback((ValueCallback<Float>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY && endOpacity != null) {
            if (endOpacity == null) {
                endOpacity = new ValueCallbackKeyframeAnimation(callback, 100);
            } else {
                endOpacity.setValueCallback((ValueCallback<Float>) callback);
            }
        } else if (property == LottieProperty.TRANSFORM_SKEW && skew != null) {
            if (skew == null) {
                skew = new ListKeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<>(0f)));
            }
            skew.setValueCallback((ValueCallback<Float>) callback);
        } else if (property == LottieProperty.TRANSFORM_SKEW_ANGLE && skewAngle != null) {
            if (skewAngle == null) {
                skewAngle = new ListKeyframeAnimation(Collections.<Keyframe<Float>>singletonList(new Keyframe<>(0f)));
            }
            skewAngle.setValueCallback((ValueCallback<Float>) callback);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Clears the shared array so each of the three skew matrices starts from zeros before its own
     * entries are set.
     */
    private void clearMatrixValues() {
        for (int i = 0; i < 9; i++) {
            matrixValues[i] = 0;
        }
    }

    public BaseKeyframeAnimation<?, Float> getEndOpacity() {
        return endOpacity;
    }

    /**
     * 根据当前各变换值构建变换矩阵。
     */
    public Matrix getMatrix() {
        // Each pre-operation acts on points before the ones already added. A point is first
        // shifted by minus the anchor, then scaled, skewed and rotated, and finally moved by
        // position.
        matrix.reset();

        if (position != null) {
            PointF position = this.position.getValue();
            // Zero offsets, zero rotation and unit scale are skipped because they would leave the
            // matrix unchanged.
            if (position.x != 0 || position.y != 0) {
                matrix.preTranslate(position.x, position.y);
            }
        }
        if (rotation != null) {
            float rotationDegrees;
            // A callback-driven rotation is read through getValue; any other rotation is read as a
            // primitive float, which relies on it being a ListKeyframeAnimation.
            if (rotation instanceof ValueCallbackKeyframeAnimation) {
                rotationDegrees = rotation.getValue();
            } else {
                rotationDegrees = ((ListKeyframeAnimation) rotation).getFloatValue();
            }

            if (rotationDegrees != 0f) {
                matrix.preRotate(rotationDegrees);
            }
        }
        if (skew != null) {
            // With skewAngle A, angle equals sin A and x equals cos A, since cos(90 − A) = sin A.
            // Without skewAngle the pair is 0 and 1, the same as A = 0.
            float angle = skewAngle == null ? 0 :
                    (float) Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90));
            float x = skewAngle == null ? 1 :
                    (float) Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90));
            // This is the shear factor: skew 45 gives tan 45° = 1, so in skewMatrix each point's y
            // gains its x.
            float y = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

            clearMatrixValues();
            // Indices 0, 1, 3 and 4 are the 2x2 linear part of Android's row-major 3x3 layout, and
            // index 8 is the bottom-right 1. This matrix rotates by −(90 − A) degrees.
            matrixValues[0] = angle;
            matrixValues[1] = x;
            matrixValues[3] = -x;
            matrixValues[4] = angle;
            matrixValues[8] = 1f;
            skewRotationMatrix.setValues(matrixValues);

            clearMatrixValues();
            matrixValues[0] = 1;
            matrixValues[3] = y;
            matrixValues[4] = 1;
            matrixValues[8] = 1;
            skewMatrix.setValues(matrixValues);

            clearMatrixValues();
            // The same rotation in the opposite direction, +(90 − A) degrees, undoes
            // skewRotationMatrix.
            matrixValues[0] = angle;
            matrixValues[1] = -x;
            matrixValues[3] = x;
            matrixValues[4] = angle;
            matrixValues[8] = 1;
            skewResultMatrix.setValues(matrixValues);

            // The products give skewResult × skew × skewRotation. Points rotate by −(90 − A),
            // shear, then rotate back, so the shear runs along an axis set by skewAngle.
            skewMatrix.preConcat(skewRotationMatrix);
            skewResultMatrix.preConcat(skewMatrix);
            matrix.preConcat(skewResultMatrix);
        }
        if (scale != null) {
            ScaleXY scaleTransform = this.scale.getValue();
            if (scaleTransform.getScaleX() != 1 || scaleTransform.getScaleY() != 1) {
                matrix.preScale(scaleTransform.getScaleX(), scaleTransform.getScaleY());
            }
        }
        if (anchorPoint != null) {
            PointF anchor = this.anchorPoint.getValue();
            if (anchor.x != 0 || anchor.y != 0) {
                matrix.preTranslate(-anchor.x, -anchor.y);
            }
        }
        return matrix;
    }

    /**
     * Blends from identity toward the current transform by progress: position scales linearly,
     * scale geometrically, and rotation linearly about the anchor point. Points are rotated first,
     * then scaled, then translated. Skew and the anchor offset used by getMatrix take no part
     * here.
     */
    public Matrix getMatrixAtProgress(float progress) {
        PointF position = this.position == null ? null : this.position.getValue();
        ScaleXY scale = this.scale == null ? null : this.scale.getValue();

        matrix.reset();

        if (position != null) {
            matrix.preTranslate(position.x * progress, position.y * progress);
        }
        if (scale != null) {
            // Math.pow gives 1 at progress 0 and the full factor at 1; scale 4 at progress 0.5
            // yields 2.
            double scaleX = Math.pow(scale.getScaleX(), progress);
            double scaleY = Math.pow(scale.getScaleY(), progress);
            matrix.preScale((float) scaleX, (float) scaleY);
        }
        if (this.rotation != null) {
            float rotation = this.rotation.getValue();
            PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
            float anchorX = anchorPoint == null ? 0f : anchorPoint.x;
            float anchorY = anchorPoint == null ? 0f : anchorPoint.y;
            matrix.preRotate(rotation * progress, anchorX, anchorY);
        }

        return matrix;
    }

    public BaseKeyframeAnimation<?, Integer> getOpacity() {
        return opacity;
    }

    public BaseKeyframeAnimation<?, Float> getStartOpacity() {
        return startOpacity;
    }

    /**
     * Moves every present animation to the same progress so the next getMatrix call reads one
     * consistent frame.
     */
    public void setProgress(float progress) {
        if (opacity != null) {
            opacity.setProgress(progress);
        }
        if (startOpacity != null) {
            startOpacity.setProgress(progress);
        }
        if (endOpacity != null) {
            endOpacity.setProgress(progress);
        }
        if (anchorPoint != null) {
            anchorPoint.setProgress(progress);
        }
        if (position != null) {
            position.setProgress(progress);
        }
        if (scale != null) {
            scale.setProgress(progress);
        }
        if (rotation != null) {
            rotation.setProgress(progress);
        }
        if (skew != null) {
            skew.setProgress(progress);
        }
        if (skewAngle != null) {
            skewAngle.setProgress(progress);
        }
    }


}
