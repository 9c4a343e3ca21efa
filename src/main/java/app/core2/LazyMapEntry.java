/*
 * Presents an entry whose stored value is a LazyField as a plain map entry. The key comes straight
 * from the wrapped entry. getLazyValue exposes the field itself, and setValue forwards a message
 * to it.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Map;

public final class LazyMapEntry<K> implements Map.Entry<K, Object> {
   private Map.Entry<K, LazyField> entry;

   public LazyMapEntry(Map.Entry entry, LazyFieldAccess guard) {
      this.entry = entry;
   }

   public final LazyField getLazyValue() {
      return this.entry.getValue();
   }

   @Override
   public final K getKey() {
      return this.entry.getKey();
   }

   @Override
   public final Object getValue() {
      LazyField eager = this.entry.getValue();
      if (eager == null) {
         return null;
      } else {
         LazyField.resolve();
         throw null;
      }
   }

   @Override
   public final Object setValue(Object value) {
      // Only ProtoMessage values are accepted; any other value throws IllegalArgumentException.
      // The result is whatever the field's setValue returns.
      if (!(value instanceof ProtoMessage)) {
         throw new IllegalArgumentException(NativeBridge.___78(9896));
      } else {
         return this.entry.getValue().setValue((ProtoMessage)value);
      }
   }
}
