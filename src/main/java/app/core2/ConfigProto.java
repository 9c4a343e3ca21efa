/*
 * Holds a lite protobuf-style message with a count, two KeyProto values and an enabled flag, and
 * records which of them were set in a bit mask. The static setters write a field and its presence
 * bit directly, and the nested Builder calls them on its working instance. The message runtime
 * reaches creation, builders, schema info and the shared parser through dynamicMethod.
 */
package app.core2;

import app.core.NativeBridge;

public final class ConfigProto extends GeneratedMessage2<ConfigProto, ConfigProto.Builder> implements ConfigOrBuilder {
   /**
    * This is the shared empty message. It is registered in the static block and returned by
    * getDefaultInstance and by dynamicMethod case 4.
    */
   private static final ConfigProto DEFAULT_INSTANCE;
   /**
    * The parser is created lazily under the class lock, and the field is volatile so a thread that
    * reads it as non-null sees a constructed parser.
    */
   private static volatile LiteParser<ConfigProto> PARSER;
   /**
    * Presence mask: 1 is count, 2 is primary, 4 is secondary and 8 is enabled. Setting only count
    * and enabled gives 1 | 8 = 9.
    */
   private int zzc;
   private int zzd;
   private KeyProto zze;
   private KeyProto zzf;
   private boolean zzg;

   static {
      ConfigProto instance = new ConfigProto();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage2.registerDefaultInstance(ConfigProto.class, instance);
   }

   private ConfigProto() {
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ConfigProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setCount(ConfigProto proto, int count) {
      // The setters in this class only OR bits into zzc and never clear them.
      proto.zzc |= 1;
      proto.zzd = count;
   }

   public static void setPrimary(ConfigProto proto, KeyProto primary) {
      // Calling getClass on each argument throws NullPointerException for null before any field
      // changes, so bit 2 is never set while zze is null.
      proto.getClass();
      primary.getClass();
      proto.zze = primary;
      proto.zzc |= 2;
   }

   public static void setSecondary(ConfigProto proto, KeyProto secondary) {
      proto.getClass();
      secondary.getClass();
      proto.zzf = secondary;
      proto.zzc |= 4;
   }

   public static void setEnabled(ConfigProto proto, boolean enabled) {
      proto.zzc |= 8;
      proto.zzg = enabled;
   }

   /**
    * When primary was never set, this returns the shared KeyProto default rather than null.
    */
   public final KeyProto getPrimary() {
      KeyProto result;
      if (this.zze == null) {
         result = KeyProto.getDefaultInstance();
      } else {
         result = this.zze;
      }

      return result;
   }

   public final boolean hasSecondary() {
      boolean result;
      if ((this.zzc & 4) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final KeyProto getSecondary() {
      KeyProto result;
      if (this.zzf == null) {
         result = KeyProto.getDefaultInstance();
      } else {
         result = this.zzf;
      }

      return result;
   }

   public final boolean hasEnabled() {
      boolean result;
      if ((this.zzc & 8) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Returns false when the flag was never set; hasEnabled tells that case apart from an explicit
    * false.
    */
   public final boolean getEnabled() {
      return this.zzg;
   }

   public final boolean hasCount() {
      boolean result;
      if ((this.zzc & 1) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Returns 0 when unset; hasCount tells that case apart from an explicit 0.
    */
   public final int getCount() {
      return this.zzd;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // The operation number is one-based: method 1 reads switchMap[0], and method 0 would throw
      // ArrayIndexOutOfBoundsException.
      switch(MethodToInvokeLite.switchMap[method - 1]) {
      case 1:
         return new ConfigProto();
      case 2:
         return new Builder(null);
      case 3:
         // Gives the runtime the default instance, an empty info string and five NativeBridge
         // entries.
         return new RawMessageInfoLite(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(13504), NativeBridge.___78(13505), NativeBridge.___78(13506), NativeBridge.___78(13507), NativeBridge.___78(13508)});
      case 4:
         return DEFAULT_INSTANCE;
      case 5: {
         // Double-checked locking: the unlocked read serves the common case, and the second read
         // under the lock stops two threads from both creating a parser.
         LiteParser<ConfigProto> parser = PARSER;
         if (parser == null) {
            synchronized(ConfigProto.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessage2.DefaultInstanceProviderLite<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      }
      case 6:
         // Returns byte 1 on every call, whatever the arguments are.
         return (byte)1;
      case 7:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   /**
    * Every setter runs copyOnWrite and clears isBuilt if the working instance was already built,
    * then writes through the static setter and returns this for chaining.
    */
   public static final class Builder extends GeneratedMessage2.GeneratedBuilderLite<ConfigProto, ConfigProto.Builder> implements ConfigOrBuilder {
      /**
       * The argument is ignored; dynamicMethod passes null here.
       */
      public Builder(MethodToInvokeLite ignored) {
         super(ConfigProto.getDefaultInstance());
      }

      private Builder() {
         super(ConfigProto.getDefaultInstance());
      }

      public final Builder setCount(int count) {
         // Only the first setter after a build calls copyOnWrite, because clearing isBuilt skips
         // that step for the setters that follow.
         if (super.isBuilt) {
            this.copyOnWrite();
            super.isBuilt = false;
         }

         ConfigProto.setCount((ConfigProto)super.instance, count);
         return this;
      }

      /**
       * Stores the result of builder.build() as the primary value and sets bit 2.
       */
      public final Builder setPrimary(KeyProto.Builder builder) {
         if (super.isBuilt) {
            this.copyOnWrite();
            super.isBuilt = false;
         }

         ConfigProto.setPrimary((ConfigProto)super.instance, (KeyProto)builder.build());
         return this;
      }

      public final Builder setSecondary(KeyProto secondary) {
         if (super.isBuilt) {
            this.copyOnWrite();
            super.isBuilt = false;
         }

         ConfigProto.setSecondary((ConfigProto)super.instance, secondary);
         return this;
      }

      public final Builder setEnabled(boolean enabled) {
         if (super.isBuilt) {
            this.copyOnWrite();
            super.isBuilt = false;
         }

         ConfigProto.setEnabled((ConfigProto)super.instance, enabled);
         return this;
      }
   }
}
