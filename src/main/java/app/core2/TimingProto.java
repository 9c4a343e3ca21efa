/*
 * Defines a lite protobuf-style message with six long fields and a presence mask, and exposes only
 * its shared default instance. dynamicMethod, keyed by a one-based operation number mapped through
 * MethodToInvoke.switchMap, serves creation, builders, schema info and the lazily built parser.
 */
package app.core2;

import app.core.NativeBridge;

public final class TimingProto extends GeneratedMessage3<TimingProto, TimingProto.Builder> implements MessageLiteMarker {
   private static final TimingProto DEFAULT_INSTANCE;
   private static volatile MessageParser<TimingProto> PARSER;
   private int zzc;
   private long zzd;
   private long zze;
   private long zzf;
   private long zzg;
   private long zzh;
   private long zzi;

   static {
      TimingProto instance = new TimingProto();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage3.registerDefaultInstance(TimingProto.class, instance);
   }

   private TimingProto() {
   }

   public static TimingProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Method 1 reads switchMap[0]; a method of 0 would throw ArrayIndexOutOfBoundsException.
      switch(MethodToInvoke.switchMap[method - 1]) {
      case 1:
         return new TimingProto();
      case 2:
         return new TimingProto.Builder(null);
      case 3:
         // Gives the runtime the default instance, an empty info string and seven NativeBridge
         // entries.
         return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(12469), NativeBridge.___78(12470), NativeBridge.___78(12471), NativeBridge.___78(12472), NativeBridge.___78(12473), NativeBridge.___78(12474), NativeBridge.___78(12475)});
      case 4:
         return DEFAULT_INSTANCE;
      case 5: {
         // Double-checked locking on the class: the unlocked read serves the common case, and the
         // locked re-read stops two threads from both creating a parser.
         Object parser = PARSER;
         if (parser == null) {
            synchronized(TimingProto.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessage3.DefaultInstanceProvider<>(DEFAULT_INSTANCE);
                  PARSER = (MessageParser<TimingProto>) parser;
               }
            }
         }
         return parser;
      }
      case 6:
         // Returns byte 1 on every call.
         return (byte)1;
      case 7:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class Builder extends GeneratedMessage3.GeneratedBuilder<TimingProto, TimingProto.Builder> implements MessageLiteMarker {
      /**
       * The argument is ignored, and the builder starts from the default instance.
       */
      public Builder(MethodToInvoke ignored) {
         super(TimingProto.getDefaultInstance());
      }
   }
}
