/*
 * Keeps per-property animation timings and value holders read from an animator resource, keyed by
 * property name. createFromResource inflates the animator and takes a set's direct children.
 * fromAnimators records each ObjectAnimator's property values and MotionTiming. getTiming and
 * getTotalDuration then read the timing map.
 */
package app.core2;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.List;

public class MotionSpec {

   private final ArrayMapBase<String, MotionTiming> timings = new ArrayMapBase();
   private final ArrayMapBase<String, PropertyValuesHolder[]> propertyValues = new ArrayMapBase();

   public MotionSpec() {
   }

   /**
    * Only ObjectAnimators are accepted, and any other animator throws IllegalArgumentException. A
    * repeated property name keeps the later animator's entries.
    */
   private static MotionSpec fromAnimators(List<Animator> timings) {
      MotionSpec spec = new MotionSpec();
      int count = timings.size();
      int i = 0;
      while (i < count) {
         Animator animator = (Animator) timings.get(i);
         if (animator instanceof ObjectAnimator) {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            spec.propertyValues.put(objectAnimator.getPropertyName(), objectAnimator.getValues());
            spec.timings.put(objectAnimator.getPropertyName(), MotionTiming.fromAnimator(objectAnimator));
            i++;
        } else {
            throw new IllegalArgumentException(NativeBridge.___78(12507) + animator);
        }
      }
      return spec;
   }

   /**
    * Throws IllegalArgumentException for an unknown property rather than returning null.
    */
   public MotionTiming getTiming(String propertyName) {
      if (timings.getOrDefault(propertyName, null) != null) {
         return timings.getOrDefault(propertyName, null);
      }
      throw new IllegalArgumentException();
   }

   /**
    * Returns null when the attribute is absent or holds no resource id.
    */
   public static MotionSpec createFromAttribute(Context context, TypedArray attrs, int id) {
      if (attrs.hasValue(id)) {
         int resId = attrs.getResourceId(id, 0);
         if (resId != 0) {
            return createFromResource(context, resId);
         }
      }
      return null;
   }

   /**
    * Returns null on a null animator or on any exception while loading or building. That includes
    * the IllegalArgumentException thrown for a child that is not an ObjectAnimator.
    */
   public static MotionSpec createFromResource(Context context, int id) {
      try {
         Animator animator = AnimatorInflater.loadAnimator(context, id);
         if (animator instanceof AnimatorSet) {
            return fromAnimators(((AnimatorSet) animator).getChildAnimations());
         }
         if (animator != null) {
            List animators = new ArrayList();
            animators.add(animator);
            return fromAnimators(animators);
         }
         return null;
      } catch (Exception e) {
         Integer.toHexString(id);
         return null;
      }
   }

   /**
    * The total is the latest end among all properties, the max of delay + duration. Timings of
    * 100+200 and 0+250 give 300, and an empty spec gives 0.
    */
   public long getTotalDuration() {
      int count = timings.size();
      long duration = 0;
      for (int i = 0; i < count; i++) {
         MotionTiming timing = (MotionTiming) timings.valueAt(i);
         duration = Math.max(duration, timing.getDelay() + timing.getDuration());
      }
      return duration;
   }

   /**
    * Only the timings take part in equality and hashing; the stored value holders are ignored.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof MotionSpec)) {
         return false;
      }
      return timings.equals(((MotionSpec) o).timings);
   }

   public int hashCode() {
      return timings.hashCode();
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append('\n').append(MotionSpec.class.getName()).append('{');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append(NativeBridge.___78(12508));
      sb.append(timings);
      sb.append(NativeBridge.___78(12509));
      return sb.toString();
   }
}
