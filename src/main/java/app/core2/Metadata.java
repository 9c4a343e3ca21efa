/*
 * Wraps a String-to-Integer map. copyOf builds a new ArrayMap with the same entries, so later
 * changes to the source map do not reach the copy. empty returns one shared instance.
 */
package app.core2;

import android.util.ArrayMap;

import java.util.Map;

public class Metadata {
   private static final Metadata EMPTY = new Metadata(new ArrayMap<>());
   public final Map<String, Integer> values;

   public static Metadata copyOf(Metadata metadata) {
      ArrayMap<String, Integer> values = new ArrayMap<>();

      for (String name : metadata.values.keySet()) {
         values.put(name, metadata.getValue(name));
      }

      return new Metadata(values);
   }

   public Metadata(Map<String, Integer> values) {
      this.values = values;
   }

   public static Metadata empty() {
      return EMPTY;
   }

   public Integer getValue(String name) {
      return this.values.get(name);
   }
}
