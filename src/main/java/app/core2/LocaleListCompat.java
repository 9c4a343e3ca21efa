/*
 * Wraps a list of locales behind LocaleListInterface, choosing the platform LocaleList on API 24
 * and later and LegacyLocaleList before that. get, size, equals, hashCode and toString delegate to
 * that implementation. forLanguageTag turns a tag into a Locale by splitting it on one of two
 * delimiters.
 */
package app.core2;

import android.os.Build;
import android.os.LocaleList;

import app.core.NativeBridge;

import java.util.Locale;

public final class LocaleListCompat {
   private LocaleListInterface impl;

   static {
      // Runs create with no locales when the class loads; the result is not kept.
      create();
   }

   private LocaleListCompat(LocaleListInterface impl) {
      this.impl = impl;
   }

   public static LocaleListCompat create(Locale... locales) {
      // android.os.LocaleList exists only from API 24, so older devices get LegacyLocaleList over
      // the raw array.
      if (Build.VERSION.SDK_INT >= 24) {
         LocaleList list = new LocaleList(locales);
         return new LocaleListCompat(new ApiLocaleList(list));
      } else {
         return new LocaleListCompat(new LegacyLocaleList(locales));
      }
   }

   public static Locale forLanguageTag(String tag) {
      // The first delimiter takes priority, and the second is checked only when the first does not
      // appear.
      String firstDelimiter = NativeBridge.___78(24991);
      if (tag.contains(firstDelimiter)) {
         // A limit of -1 keeps trailing empty parts, so a tag ending in the delimiter gives two
         // parts and becomes Locale(language, ""). Any parts after the third are dropped.
         String[] parts = tag.split(firstDelimiter, -1);
         if (parts.length > 2) {
            return new Locale(parts[0], parts[1], parts[2]);
         }

         if (parts.length > 1) {
            return new Locale(parts[0], parts[1]);
         }

         if (parts.length == 1) {
            return new Locale(parts[0]);
         }
      } else {
         String secondDelimiter = NativeBridge.___78(24992);
         if (!tag.contains(secondDelimiter)) {
            // With neither delimiter present, the whole tag becomes the language.
            return new Locale(tag);
         }

         String[] parts = tag.split(secondDelimiter, -1);
         if (parts.length > 2) {
            return new Locale(parts[0], parts[1], parts[2]);
         }

         if (parts.length > 1) {
            return new Locale(parts[0], parts[1]);
         }

         if (parts.length == 1) {
            return new Locale(parts[0]);
         }
      }

      // Reached only when split returns no parts.
      throw new IllegalArgumentException(StringBuilderFactory.concat(NativeBridge.___78(24993), tag, NativeBridge.___78(24994)));
   }

   /**
    * Wraps an existing platform list without an SDK check; the caller already holds a LocaleList,
    * which needs API 24.
    */
   public static LocaleListCompat wrap(LocaleList list) {
      return new LocaleListCompat(new ApiLocaleList(list));
   }

   public final Locale get(int index) {
      return this.impl.get(index);
   }

   public final int size() {
      return this.impl.size();
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Equal only to another LocaleListCompat whose implementation object reports equality.
      if (other instanceof LocaleListCompat && this.impl.equals(((LocaleListCompat)other).impl)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.impl.hashCode();
   }

   @Override
   public final String toString() {
      return this.impl.toString();
   }
}
