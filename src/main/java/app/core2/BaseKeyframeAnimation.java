package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Animates a value of type A from keyframes of type K: setProgress picks the current keyframe and
 * listeners are told when the value changes; subclasses compute the value inside one keyframe.
 */
public abstract class BaseKeyframeAnimation<K, A> {
    /** Told whenever the animated value may have changed. */
    public interface AnimationListener {
        void onValueChanged();
    }

    /**
     * Sized for the usual single listener.
     */
    public final List<AnimationListener> listeners = new ArrayList<>(1);
    private final List<? extends Keyframe<K>> keyframes;
    protected float progress;
    protected ValueCallback<A> valueCallback;
    private Keyframe<K> cachedKeyframe;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        // A null list becomes empty, and then setProgress does nothing; getCurrentKeyframe must
        // not be called on an empty list.
        this.keyframes = keyframes == null ? Collections.<Keyframe<K>>emptyList() : keyframes;
    }

    private boolean discrete;

    /** Makes the value jump from keyframe to keyframe instead of easing between them. */
    public void setIsDiscrete() {
        discrete = true;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        if (keyframes.isEmpty()) {
            return;
        }
        float start = keyframes.get(0).startProgress;
        float end = keyframes.get(keyframes.size() - 1).endProgress;
        // Clamped to the span of the keyframes: with 0.2..0.8, a progress of 0.9 becomes 0.8.
        progress = Math.max(start, Math.min(end, progress));
        // An unchanged progress notifies no listener.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public void notifyListeners() {
        for (AnimationListener listener : listeners) {
            listener.onValueChanged();
        }
    }

    /** The keyframe that contains the current progress (the last one past the end). */
    protected Keyframe<K> getCurrentKeyframe() {
        // The cached keyframe is reused while progress stays inside it, which is the usual case
        // between frames.
        if (cachedKeyframe != null && cachedKeyframe.containsProgress(progress)) {
            return cachedKeyframe;
        }
        // From the last start onward the last keyframe is taken, even past its end; otherwise the
        // search runs backward and ends on index 0 if no keyframe matches.
        Keyframe<K> keyframe = keyframes.get(keyframes.size() - 1);
        if (progress < keyframe.startProgress) {
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                keyframe = keyframes.get(i);
                if (keyframe.containsProgress(progress)) {
                    break;
                }
            }
        }
        cachedKeyframe = keyframe;
        return keyframe;
    }

    /** Progress through the current keyframe, from 0 to 1, without easing. */
    protected float getLinearCurrentKeyframeProgress() {
        if (discrete) {
            return 0f;
        }
        Keyframe<K> keyframe = getCurrentKeyframe();
        // A keyframe whose start equals its end and that has no easing stays at progress 0.
        if (keyframe.isStartEqualToEnd() && keyframe.interpolator == null) {
            return 0f;
        }
        float span = keyframe.endProgress - keyframe.startProgress;
        // A zero span gives 0 instead of a division by zero; progress 0.5 in 0.4..0.6 gives 0.5.
        return span <= 0f ? 0f : (progress - keyframe.startProgress) / span;
    }

    /** Progress through the current keyframe after the keyframe's easing. */
    protected float getInterpolatedCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.interpolator == null) {
            // Without an interpolator the keyframe progress is always 0.
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
    }

    public float getProgress() {
        return progress;
    }

    public A getValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    public void setValueCallback(ValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    /** The value inside keyframe at keyframeProgress (0..1). */
    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
