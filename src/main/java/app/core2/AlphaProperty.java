/*
 * Exposes a drawable's alpha as a reusable Property that reads through getAlpha and writes through
 * setAlpha. ALPHA is the only instance, because the constructor is private.
 */
package app.core2;

import android.graphics.drawable.Drawable;
import android.util.Property;

import app.core.NativeBridge;

import java.util.WeakHashMap;

public class AlphaProperty extends Property {
   public static final Property<Drawable, Integer> ALPHA = new AlphaProperty();
   private final WeakHashMap<Drawable, Integer> cache = new WeakHashMap<>();

   @Override
   public Object get(Object drawable) {
      return ((Drawable)drawable).getAlpha();
   }

   @Override
   public void set(Object drawable, Object alpha) {
      ((Drawable)drawable).setAlpha((Integer)alpha);
   }

   private AlphaProperty() {
      super(Integer.class, NativeBridge.___78(18900));
   }
}
