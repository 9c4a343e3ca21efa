/*
 * Provides a read-only Map base whose clear, put, putAll and remove all throw
 * UnsupportedOperationException. Subclasses supply get, size and the three create factories, and
 * the rest is built on those. entrySet, keySet and values each build their view on first use and
 * cache it in a transient field, so after Java deserialization the views are rebuilt on demand.
 * containsValue, equals and hashCode go through these cached views, and toString walks the entry
 * set in its iteration order.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableMapBase<K, V> implements Serializable, Map<K, V> {
   /**
    * Each cache stays null until its accessor first runs, then holds the view returned by the
    * matching create method.
    */
   private transient ImmutableSetBase<Entry<K, V>> entrySetCache;
   private transient ImmutableSetBase<K> keySetCache;
   private transient ImmutableCollection<V> valuesCache;

   @Override
   @Deprecated
   public final void clear() {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean containsKey(@NullableDecl Object key) {
      // A key counts as present exactly when get returns non-null, so this depends on get
      // returning null only for absent keys.
      return this.get(key) != null;
   }

   @Override
   public boolean containsValue(@NullableDecl Object value) {
      // Builds the values view on first call if needed, then asks it for the value.
      return ((ImmutableCollection)this.values()).contains(value);
   }

   public abstract ImmutableSetBase<Entry<K, V>> createEntrySet();

   public abstract ImmutableCollection<V> createValues();

   @Override
   public Set<Entry<K, V>> entrySet() {
      ImmutableSetBase<Entry<K, V>> entrySet = this.entrySetCache;
      if(entrySet == null) {
         entrySet = this.createEntrySet();
         this.entrySetCache = entrySet;
      }

      return entrySet;
   }

   @Override
   public boolean equals(@NullableDecl Object other) {
      boolean result = true;
      // Same reference is equal at once and any non-Map is unequal; otherwise entry sets are
      // compared, so any Map with the same mappings is equal.
      if(this != other) {
         if(other instanceof Map) {
            Map map = (Map)other;
            boolean equal = this.entrySet().equals(map.entrySet());
            if(!equal) {
               return false;
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public abstract V get(@NullableDecl Object key);

   @Override
   public final V getOrDefault(@NullableDecl Object key, @NullableDecl V defaultValue) {
      // The default is returned whenever get yields null, with no separate presence check.
      V value = this.get(key);
      if(value != null) {
         defaultValue = value;
      }

      return defaultValue;
   }

   @Override
   public int hashCode() {
      // Hashing the entry set keeps hashCode consistent with equals, which also compares entry
      // sets.
      return Sets.hashCodeImpl((ImmutableSetBase)this.entrySet());
   }

   @Override
   public boolean isEmpty() {
      boolean empty;
      if(this.size() == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   public abstract ImmutableSetBase<K> createKeySet();

   @Override
   public Set<K> keySet() {
      ImmutableSetBase<K> keySet = this.keySetCache;
      if(keySet == null) {
         keySet = this.createKeySet();
         this.keySetCache = keySet;
      }

      return keySet;
   }

   @Override
   @Deprecated
   public final V put(K key, V value) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final void putAll(Map<? extends K, ? extends V> map) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final V remove(Object key) {
      throw new UnsupportedOperationException();
   }

   @Override
   public String toString() {
      byte first = 1;
      int size = this.size();
      // A negative size from a subclass is rejected before it can become a capacity.
      if(size >= 0) {
         // Reserves 8 characters per entry, capped at 2^30; size 5 gives 40, and widening to long
         // before the shift keeps a huge size from overflowing before the cap.
         int capacity = (int)Math.min((long)size << 3, 1073741824L);
         StringBuilder builder = new StringBuilder(capacity);
         builder.append('{');
         Iterator iterator = this.entrySet().iterator();

         while(iterator.hasNext()) {
            Entry<K, V> entry = (Entry<K, V>)iterator.next();
            // first starts at 1, so the separator string is written before every entry except the
            // first.
            if(first == 0) {
               builder.append(NativeBridge.___78(15463));
            }

            first = 0;
            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
         }

         builder.append('}');
         return builder.toString();
      } else {
         // The exception message joins two NativeBridge strings with the offending size.
         throw new IllegalArgumentException(NativeBridge.___78(15464) + NativeBridge.___78(15465) + size);
      }
   }

   @Override
   public Collection<V> values() {
      ImmutableCollection<V> values = this.valuesCache;
      if(values == null) {
         values = this.createValues();
         this.valuesCache = values;
      }

      return values;
   }
}
