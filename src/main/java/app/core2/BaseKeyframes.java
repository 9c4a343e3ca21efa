/*
 * Keeps the keyframes behind a value and reports whether that value can change; a single plain
 * value becomes a one-entry list.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class BaseKeyframes<V, O> implements Animatable2<V, O> {
  public final List<Keyframe<V>> keyframes;

  public BaseKeyframes(List<Keyframe<V>> keyframes) {
    this.keyframes = keyframes;
  }

  public BaseKeyframes(V value) {
    this.keyframes = Collections.singletonList(new Keyframe<>(value));
  }

  @Override
  public boolean isStatic() {
    // The value is static when the list is empty, or when it holds one keyframe whose start equals
    // its end. Any second keyframe makes it animated.
    return keyframes.isEmpty()
        || (keyframes.size() == 1 && keyframes.get(0).isStartEqualToEnd());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // An empty list yields an empty string.
    if (!keyframes.isEmpty()) {
      StringBuilder kfSb = new StringBuilder(NativeBridge.getString(23276));
      kfSb.append(Arrays.toString(keyframes.toArray()));
      sb.append(kfSb);
    }
    return sb.toString();
  }
}
