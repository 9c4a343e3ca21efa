/*
 * Map entry with a Comparable key, tied to an owning SmallSortedMap. Entries are ordered by key
 * alone through compareTo, while equals and hashCode follow the Map.Entry contract over both key
 * and value, so two entries can compare as 0 and still be unequal. setValue calls
 * SmallSortedMap.checkMutableOf on the owner before changing the value.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Map;

public final class ComparableMapEntry implements Comparable, Map.Entry {
   private final Comparable key;
   private final SmallSortedMap owner;
   private Object value;

   public ComparableMapEntry(SmallSortedMap owner, Map.Entry entry) {
      this(owner, (Comparable)entry.getKey(), entry.getValue());
   }

   public ComparableMapEntry(SmallSortedMap owner, Comparable key, Object value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   @Override
   public final int compareTo(Object other) {
      // Casts the argument to this class and calls compareTo on this key, so a null key here or an
      // argument of another type throws.
      return this.key.compareTo(((ComparableMapEntry)other).key);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry entry = (Map.Entry)other;
         Comparable key = this.key;
         Object otherKey = entry.getKey();
         if (key == null ? otherKey == null : key.equals(otherKey)) {
            Object value = this.value;
            Object otherValue = entry.getValue();
            return value == null ? otherValue == null : value.equals(otherValue);
         } else {
            return false;
         }
      }
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      Comparable key = this.key;
      int valueHash = 0;
      int keyHash;
      if (key == null) {
         keyHash = 0;
      } else {
         keyHash = key.hashCode();
      }

      Object value = this.value;
      if (value != null) {
         valueHash = value.hashCode();
      }

      // XOR of the key and value hashes, with 0 used for null; key hash 5 and value hash 3 give 6,
      // and equal key and value hashes give 0.
      return keyHash ^ valueHash;
   }

   @Override
   public final Object setValue(Object value) {
      // The check runs before the swap, so if it throws, the old value stays in place.
      SmallSortedMap.checkMutableOf(this.owner);
      Object previous = this.value;
      this.value = value;
      return previous;
   }

   @Override
   public final String toString() {
      String keyText = String.valueOf(this.key);
      String valueText = String.valueOf(this.value);
      int keyLength = keyText.length() + 1;
      // The first argument is a length hint: key length plus one plus value length, for joining
      // the key, the separator and the value.
      return StringBuilderFactory.concat(valueText.length() + keyLength, keyText, NativeBridge.getString(22411), valueText);
   }
}
